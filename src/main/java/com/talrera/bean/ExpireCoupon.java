package com.talrera.bean;

/**
 * Coupons about to run out: count of them, the first ends at endTime (seconds); desc says which.
 */
public class ExpireCoupon {
    public int count;
    public long endTime;
    public String desc;
}
