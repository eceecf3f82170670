package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recharge coupons usable for a payment.
 */
public class CouponBean {
    public List<ChargeCouponBean> chargeCoupon;

    /**
     * One coupon. couponId "-999" marks the local "no coupon" entry. index is the list position
     * the user picked, kept so the list reopens there.
     */
    public static class ChargeCouponBean implements Serializable {
        public String couponId;
        public String couponNumber;
        public String name;
        /** Discount in yuan, as text. */
        public String discountAmount;
        public int index;
    }
}
