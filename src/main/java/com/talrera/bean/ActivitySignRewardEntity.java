package com.talrera.bean;

import java.io.Serializable;

/**
 * Sign-in reward. rewardDesc1 is the signed coin count as text; purchaseItem, when present, is the
 * recharge offer shown beside it.
 */
public class ActivitySignRewardEntity implements Serializable {
    public String rewardBi;
    public String rewardDesc1;
    public String rewardDesc2;
    public PurchaseItem purchaseItem;

    /** A recharge product: rmb to pay, amount coins plus awardAmount bonus coins. */
    public static class PurchaseItem implements Serializable {
        public String productId;
        public double rmb;
        public int amount;
        public String awardAmount;
    }
}
