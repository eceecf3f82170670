package com.talrera.bean;

/**
 * Fan group: title, picture url and the account to add.
 */
public class FansInfo {
    public String title;
    public String url;
    public String wechat;
}
