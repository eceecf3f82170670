/*
 * Wraps a list of purchasable items, each with a price, a struck-through price, a coin amount, a
 * display color, an image, a badge, a purchase limit and an effect window. Both classes are plain
 * holders with getters and setters. No field is validated, converted or derived from another.
 * Times and colors stay as raw strings, and callers must interpret them.
 */
package com.talrera.bean;

import java.util.List;

public class ProductItemListEntity {

    /**
     * Null until setItemList is called. The getter returns this same reference, not a copy.
     */
    private List<ProductItemEntity> itemList;

    public List<ProductItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<ProductItemEntity> itemList) {
        this.itemList = itemList;
    }

    /**
     * A static nested class, so each item can be created without an enclosing list object.
     */
    public static class ProductItemEntity {
        /**
         * Kept as a double, separate from underlineprice. Nothing here enforces any ordering
         * between the two.
         */
        private double price;
        /**
         * Stored as a string, so any numeric parsing happens in the caller.
         */
        private String coinnumber;
        private String setmealid;
        /**
         * The effect window bounds are plain strings. No date parsing, and no check that start
         * precedes end, happens here.
         */
        private String effectEnd;
        private String backcolor;
        private String imgurl;
        private String id;
        /**
         * Defaults to 0 when never set, because it is a primitive int.
         */
        private int limitbuycount;
        private String shopid;
        private String setmealname;
        private String effectType;
        private String badge;
        private String effectStart;
        /**
         * A second price value. As with price, a double means fractional amounts are approximate.
         */
        private double underlineprice;

        public String getBackcolor() {
            return backcolor;
        }

        public String getBadge() {
            return badge;
        }

        public String getCoinnumber() {
            return coinnumber;
        }

        public String getEffectEnd() {
            return effectEnd;
        }

        public String getEffectStart() {
            return effectStart;
        }

        public String getEffectType() {
            return effectType;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public int getLimitbuycount() {
            return limitbuycount;
        }

        public double getPrice() {
            return price;
        }

        public String getSetmealid() {
            return setmealid;
        }

        public String getSetmealname() {
            return setmealname;
        }

        public String getShopid() {
            return shopid;
        }

        public double getUnderlineprice() {
            return underlineprice;
        }

        public void setBackcolor(String backcolor) {
            this.backcolor = backcolor;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public void setCoinnumber(String coinnumber) {
            this.coinnumber = coinnumber;
        }

        public void setEffectEnd(String effectEnd) {
            this.effectEnd = effectEnd;
        }

        public void setEffectStart(String effectStart) {
            this.effectStart = effectStart;
        }

        public void setEffectType(String effectType) {
            this.effectType = effectType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setLimitbuycount(int limitbuycount) {
            this.limitbuycount = limitbuycount;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSetmealid(String setmealid) {
            this.setmealid = setmealid;
        }

        public void setSetmealname(String setmealname) {
            this.setmealname = setmealname;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public void setUnderlineprice(double underlineprice) {
            this.underlineprice = underlineprice;
        }
    }

}
