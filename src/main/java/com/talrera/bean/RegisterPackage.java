package com.talrera.bean;

import java.util.List;

/**
 * New-user / welcome-back gift package. awardType 2 with a purchaseFavor offers a recharge
 * instead; dollId and roomId, when set, name the room opened after claiming. regression marks a
 * welcome-back package (id is then its welfareId).
 */
public class RegisterPackage {
    public String id;
    public int awardType;
    public boolean regression;
    public ActivitySignRewardEntity.PurchaseItem purchaseFavor;
    public String coin;
    public String coinPic;
    public String dollId;
    public String roomId;
    public List<RewardInfo> rewardList;

    /**
     * One reward. type: 0 coins, 1 coin card, 2 recharge bonus coupon, 3 free-shipping coupon,
     * 4 play card; num is the coin amount of types 0 and 1, count how many.
     */
    public static class RewardInfo {
        public int type;
        public int num;
        public int count;
        public String useCondition;
    }
}
