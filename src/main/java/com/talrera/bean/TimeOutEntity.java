package com.talrera.bean;

/**
 * Limited-time recharge offer in a live room: productAmount coins for price instead of
 * originalPrice, open for timeOutSec seconds; zfbAward extra coins when paid by Alipay.
 */
public class TimeOutEntity {
    public String productId;
    public int productAmount;
    public String productDesc;
    public int price;
    public int originalPrice;
    public int numSum;
    public int timeOutSec;
    public int zfbAward;
    public String aliImage;
    public String smallImageAli;
    public String smallImageWeiXin;
}
