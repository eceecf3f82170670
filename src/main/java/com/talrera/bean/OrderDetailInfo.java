/*
 * Turns a numeric order status into display text, a short label and two drawable resource ids, and
 * carries the order's fields. The four static lookups share one indexing rule. A status from 0 to
 * 6 picks that slot of a seven-entry table, and any status of 7 or more falls back to slot 1. The
 * nested order record is Serializable so that it can travel inside the outer Serializable holder.
 */
package com.talrera.bean;

import com.chaojijia.shenzhen.R;

import java.io.Serializable;
import java.util.List;

public class OrderDetailInfo implements Serializable{

    public OrderInfo orderInfo;
    /**
     * Example: status 4 gives the signed-for sentence, while status 9 is redirected to slot 1 and
     * gives an empty string. Slots 0 and 1 are both empty.
     */
    public static String getStatusDesc(int status) {
        String[] status1 = {"",
                "",
                "整装待发，马上安排",
                "装车发货，注意查收",
                "货已签收，欢迎再来",
                "订单异常，新订单已发货",
                "订单异常，现已作废"};
        int pos = 0;
        // The same bound check repeats in each lookup below, so statuses 7 and above always read
        // slot 1 and never run past the seven-entry table.
        if (status < 7) {
            pos = status;
        } else {
            pos = 1;
        }
        return status1[pos];
    }

    /**
     * Returns 0 rather than a resource id for statuses 0, 1 and 7 or above. Statuses 2, 3 and 5
     * share R.drawable.oi.
     */
    public static int getStatusDrawable(int status) {
        int[] status1 = {0,
                0,
                R.drawable.oi,
                R.drawable.oi,
                R.drawable.oj,
                R.drawable.oi,
                R.drawable.om};
        int pos = 0;
        if (status < 7) {
            pos = status;
        } else {
            pos = 1;
        }

        return status1[pos];
    }

    /**
     * Returns the short status label. Status 3 gives the awaiting-receipt label, and unknown high
     * statuses give an empty string.
     */
    public static String getStatusString(int status) {
        String[] status1 = {"",
                "",
                "待发货",
                "待收货",
                "已完成",
                "已重发",
                "已作废"};
        int pos = 0;
        if (status < 7) {
            pos = status;
        } else {
            pos = 1;
        }
        return status1[pos];
    }
    /**
     * Unlike the other lookups, slots 0 to 2 all hold R.drawable.oe. This means statuses 0, 1, 2
     * and 7 or above share one background, and this lookup never returns 0.
     */
    public static int getSvbgDrawable(int status) {
        int[] status1 = {R.drawable.oe,
                R.drawable.oe,
                R.drawable.oe,
                R.drawable.of,
                R.drawable.ok,
                R.drawable.of,
                R.drawable.ol};
        int pos = 0;
        if (status < 7) {
            pos = status;
        } else {
            pos = 1;
        }
        return status1[pos];
    }

    public static class OrderInfo implements Serializable {
        public String orderNo;
        /**
         * The order's state number, which is the kind of value the static lookups above translate.
         */
        public int status;
        public long createTime;
        public long payExpireTime;
        public long sendTime;
        public String addr;
        public String city;
        public String area;
        public String town;
        public int moneyType;
        public String sendRmb;
        public String sendName;
        public String sendCode;
        public String sendId;
        public String toName;
        public String phone;
        public String controlled;
        public String province;
        public String goodsSumRmb;
        public String goodsSumScore;
        public int count;
        public String sumScore;
        public String sumRmb;
        public List<GoodsInfo> goodsList;
        public int modifyAddress;
        public int payFrom;
        public int orderType;

    }
}
