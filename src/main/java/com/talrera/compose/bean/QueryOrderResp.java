/*
 * Order query result: the amount, the coin balance after paying, and an egg icon.
 */
package com.talrera.compose.bean;

import java.io.Serializable;

/**
 * 订单查询结果
 */
public class QueryOrderResp implements Serializable {
    public String amount;
    public String coin;// 支付后的币余额
    public String eggIcon;
}
