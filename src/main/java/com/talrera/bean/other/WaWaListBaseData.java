/*
 * Room list of one doll: the doll's id, name, icon, prices, coin type and machine count, its
 * rooms, and the server's more flag.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 娃娃房间列表
 */
public class WaWaListBaseData {
    public DollInfo doll;
    public List<WaWaListInfo> rooms;
    public boolean more;

    public static class DollInfo {
        public String dollId;
        public String name;
        public String icon;
        public String price;
        public String originalPrice;// "0" 无原价
        public int coinType;// 0 金币, other 银币
        public int amount;// 台数
    }
}
