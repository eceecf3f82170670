package com.talrera.bean;

import com.talrera.compose.bean.PayReqV2;

/**
 * Pay request for a shop order: type 2 buys without a sku, type 1 buys num of skuId at price /
 * score. moneyType 0 pays in money, 1 from the balance.
 */
public class PayShopReq extends PayReqV2 {
    public int type;
    public int skuId;
    public int num;
    public String price;
    public String score;
    public int moneyType;
}
