package com.talrera.bean;

import java.util.List;

/**
 * Avatars the user may pick, as image urls.
 */
public class PersonaAvatarEntity {
    public List<String> userIconList;
}
