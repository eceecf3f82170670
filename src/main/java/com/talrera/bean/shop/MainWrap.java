/*
 * A page of shop goods, with the server's more flag.
 */
package com.talrera.bean.shop;

import java.util.List;

/**
 * 商品分页
 */
public class MainWrap {
    public List<MainItemBean> productList;
    public boolean more;
}
