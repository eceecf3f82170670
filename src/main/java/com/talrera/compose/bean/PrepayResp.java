package com.talrera.compose.bean;

import java.util.List;
import java.util.Map;

/**
 * 下单结果. noStockList lists goods out of stock, each with name, image and count. What the pay
 * channel hands on: orderInfo (Alipay order string, UnionPay tn), payUrl (H5 pay page), miniAppId
 * and path (the WeChat mini program that takes the payment).
 */
public class PrepayResp {
    public String orderId;
    public String orderInfo;
    public String payUrl;
    public String miniAppId;
    public String path;
    public List<Map<String, String>> noStockList;
}
