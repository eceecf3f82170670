package com.talrera.bean;

/**
 * An ad popup: its picture and the link it opens.
 */
public class AdServiceInnerInfo {
    public String image;
    public String url;
}
