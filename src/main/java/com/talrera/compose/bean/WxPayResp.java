package com.talrera.compose.bean;

/**
 * 微信支付结果. code 100 asks to check the order; isCloseCover closes the charging cover.
 */
public class WxPayResp {
    public int code;
    public boolean success;
    public boolean isCloseCover;
}
