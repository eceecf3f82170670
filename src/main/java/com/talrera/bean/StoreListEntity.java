package com.talrera.bean;

import java.util.List;

/**
 * Stores near a location.
 */
public class StoreListEntity {
    public List<StoreEntity> stores;

    /**
     * A store (App.shopData is the chosen one, kept as JSON in MMKV "save_shop_data").
     * starTime / endTime are the opening hours; images is a comma-separated url list.
     */
    public static class StoreEntity {
        public String shopId;
        /** Never null: the code reads it as text, also of the store-less App.shopData. */
        public String shopName = "";
        public String logo;
        public String images;
        public String linkAddr;
        public String linkTel;
        public String qrcode;
        public String starTime;
        public String endTime;
        public String distance;
        public String area;
        public int machineNum;
        public double latitude;
        public double longitude;

        public String getShopId() {
            return shopId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
