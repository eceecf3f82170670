/*
 * Shop categories; each GoodTypeBean gives a tab title and its productTypeId.
 */
package com.talrera.bean.shop;

import java.util.List;

/**
 * 商城分类列表
 */
public class HomeGoodsTypeBase {
    public List<GoodTypeBean> typeList;
}
