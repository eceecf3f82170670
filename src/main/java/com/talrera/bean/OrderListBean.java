package com.talrera.bean;

import java.util.List;

/**
 * A page of shop orders.
 */
public class OrderListBean {
    public List<OrderList> orderList;

    /**
     * Status text of an order: 2 待发货, 3 待收货, 4 已完成, 5 已重发, 6 已作废, other codes give
     * "". Same table as the order detail.
     */
    public static String getOrderStatusString(int status) {
        return OrderDetailInfo.getStatusString(status);
    }

    /** One order; send* are the carrier, its code and the tracking number. */
    public static class OrderList {
        public String orderNo;
        public int status;
        public String sumRmb;
        public String sendId;
        public String sendName;
        public String sendCode;
        public List<GoodsInfo> goodsList;
    }
}
