package com.talrera.bean;

import java.io.Serializable;

/**
 * One goods row of an order being confirmed.
 */
public class OrderGoodsVo implements Serializable {
    public int skuId;
    public String name;
    public String image;
    public String price;
    public String score;
    public int count;
    public String countRmb;
    public String skuStr;
}
