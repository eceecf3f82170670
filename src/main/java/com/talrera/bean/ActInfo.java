package com.talrera.bean;

import java.io.Serializable;

/**
 * A promotion page: its picture and the link it opens (empty url just closes the dialog). A
 * recharge activity (BuyPurchaseDialog) also names its product: productId for price yuan, and
 * zfbAward extra coins when paid by Alipay.
 */
public class ActInfo implements Serializable {
    public String image;
    public String url;
    public String productId;
    public String price;
    public int zfbAward;
}
