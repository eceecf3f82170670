package com.talrera.bean.shop;

/**
 * 商城商品列表
 */
public class ShopListInfo {
}
