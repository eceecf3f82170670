package com.talrera.compose.bean;

/**
 * 支付配置, copied into the account's switch data.
 */
public class PayConfigInfo {
    public int wechatType;
    public int zfbType;
    public int firstPopFoldWechat;
    public int popFoldWechat;
    public String miniAppId;
    public String miniName;
    public String mchId;// 微信商户ID
}
