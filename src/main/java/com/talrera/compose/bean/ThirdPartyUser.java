/*
 * Profile from a third-party login: ids, access token, nick, avatar, sex and location.
 */
package com.talrera.compose.bean;

/**
 * 第三方账号资料. sex 1 male, 2 female.
 */
public class ThirdPartyUser {
    public String openId;
    public String unionId;
    public String accessToken;
    public String nick;
    public String avatar;
    public int sex;
    public String country;
    public String province;
    public String city;
}
