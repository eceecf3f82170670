package com.talrera.bean;

/**
 * Coupon sent to the user: recharge at least coupon_condition (in fen) to get coupon_extra coins,
 * valid until coupon_end (seconds).
 */
public class UserCouponIq {
    public String coupon_name;
    public int coupon_condition;
    public String coupon_extra;
    public long coupon_end;
}
