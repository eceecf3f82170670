package com.talrera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Shop list page.
 */
public class ShopListEntity {
    public List<ListBean> list;

    /**
     * A shop. shopId -1 marks a row that is hidden; itemType picks the row layout of the home
     * list (0 shop, -1 / -2 headers).
     */
    public static class ListBean implements MultiItemEntity {
        public int shopId;
        public String shopName;
        public String coverPic;
        public double shopScore;
        public int popularity;
        /** 1 when the user collected the shop. */
        public int collect;
        public Address address;
        public List<String> labelList;
        public int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    public static class Address {
        public String city;
        public String area;
        public String address;
    }
}
