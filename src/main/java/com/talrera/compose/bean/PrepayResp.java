package com.talrera.compose.bean;

import java.util.List;
import java.util.Map;

/**
 * 下单结果. noStockList lists goods out of stock, each with name, image and count.
 */
public class PrepayResp {
    public String orderId;
    public List<Map<String, String>> noStockList;
}
