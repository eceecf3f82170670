package com.talrera.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Coupon sent to the user: recharge at least coupon_condition (in fen) to get coupon_extra coins,
 * valid until coupon_end (seconds).
 */
@Root(name = "query", strict = false)
public class UserCouponIq {
    @Element(required = false)
    public String coupon_name;
    @Element(required = false)
    public int coupon_condition;
    @Element(required = false)
    public String coupon_extra;
    @Element(required = false)
    public long coupon_end;
}
