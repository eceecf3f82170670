package com.talrera.bean;

import java.util.List;

/**
 * Douyin live gift package.
 */
public class DyGiftBaseInfo {
    public List<DouyinGift> awardVos;

    /** awardType: coin, gold, charge, express, discount, freePlay, revive, baodian_voucher, ... */
    public static class DouyinGift {
        public String awardType;
        public String awardMsg;
        public String awardImg;
    }
}
