package com.talrera.compose.bean;

/**
 * 第三方登录结果: code 1 success, 2 failed, 3 app not installed.
 */
public class ThirdPartyRespond {
    public int code;
    public String platform;
    public ThirdPartyUser user;
}
