package com.talrera.bean.shop;

/**
 * 商品列表项. Prices are text; an originalPrice of "0" means no original price.
 */
public class MainItemBean {
    public String id;// spuId
    public String name;
    public String images;
    public String price;
    public String originalPrice;
}
