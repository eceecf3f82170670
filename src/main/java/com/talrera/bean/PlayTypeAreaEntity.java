/*
 * Holds one play category: its title, icon, description, id, a selection flag and its list of
 * dolls. State is read and written only through plain accessors, with no checks or derived values.
 * The getter and setter pass the doll list by reference, so a caller that edits the returned list
 * changes this entity's list.
 */
package com.talrera.bean;

import java.util.List;

public class PlayTypeAreaEntity {

    private String playTitle;
    private String icon;
    private String playDesc;
    private String playTypeId;
    /**
     * The selection flag has no default other than false and is not tied to any other field.
     */
    private boolean selected;
    private List<MainDolls> dollList;

    public List<MainDolls> getDollList() {
        return dollList;
    }

    public String getIcon() {
        return icon;
    }

    public String getPlayDesc() {
        return playDesc;
    }

    public String getPlayTitle() {
        return playTitle;
    }

    public String getPlayTypeId() {
        return playTypeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDollList(List<MainDolls> dollList) {
        this.dollList = dollList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }

    public void setPlayTitle(String playTitle) {
        this.playTitle = playTitle;
    }

    public void setPlayTypeId(String playTypeId) {
        this.playTypeId = playTypeId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


}
