package com.talrera.bean.shop;

import java.io.Serializable;

/**
 * 商城分类; goodsType is the tab title and identifies the type, id is the productTypeId its goods
 * are asked for by.
 */
public class GoodTypeBean implements Serializable {
    public String id;
    public String goodsType;
}
