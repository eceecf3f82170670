package com.talrera.bean;

/**
 * Client info handed to web pages as window.clientInfo (JSON).
 */
public class WebInfo {
    public String platform;
    public String appName;
    public String downFrom;
    public String version;
    public String imei;
    public String userId;
    public String sessionId;
    public int headHeight;
    public int wechatType;
    public int newSeckill;
    public int payMethod;
}
