package com.talrera.bean;

/**
 * Game guide popup: its picture and the link it opens.
 */
public class GameDebutInfo {
    public String popPicture;
    public String pictureLink;
}
