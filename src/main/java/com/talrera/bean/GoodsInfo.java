package com.talrera.bean;

import java.io.Serializable;

/**
 * One goods row of an order (OrderDetailInfo.OrderInfo.goodsList, OrderListBean.OrderList.goodsList).
 */
public class GoodsInfo implements Serializable {
    public String name;
    public String image;
    public String price;
    public int count;
    public String countRmb;
    public String skuStr;
}
