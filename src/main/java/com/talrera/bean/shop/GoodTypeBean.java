package com.talrera.bean.shop;

import java.io.Serializable;

/**
 * 商城分类; goodsType is the tab title and identifies the type.
 */
public class GoodTypeBean implements Serializable {
    public String goodsType;
}
