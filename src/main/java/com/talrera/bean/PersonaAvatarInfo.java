package com.talrera.bean;

/**
 * An avatar in the picker and whether it is selected.
 */
public class PersonaAvatarInfo {
    public String imgUrl;
    public boolean isSelected;
}
