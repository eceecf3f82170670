package com.talrera.bean.shop;

/**
 * 商城图标
 */
public class ShopIconInfo {
}
