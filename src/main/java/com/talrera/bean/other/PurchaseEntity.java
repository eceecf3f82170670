/*
 * One quick recharge tier: product id, price in rmb, coin total as text, and a selection flag.
 */
package com.talrera.bean.other;

/**
 * 快捷充值档位
 */
public class PurchaseEntity {
    public String productId;
    public double rmb;
    public String totalAmount;
    public String desc;
    public int zfbAward;// 支付宝加送币数
    public boolean isSelected;
}
