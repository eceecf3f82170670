package com.talrera.bean;

import java.io.Serializable;

/**
 * Account data of the logged-in user (Account.data). Stored with the account as JSON under MMKV
 * "save_my_account_data", so every field here is written and read back.
 */
public class Data implements Serializable {

    public String userId;
    public String sessionId;
    public String token;
    public String nick;
    public String avatar;
    /** Avatar as delivered by the sign-in; HandlerAvatar mirrors it to our own storage. */
    public String userAvatar;
    public String userNick;
    public String phone;
    /** Coin balance, shown through APPUtils.showBiCoinNum. */
    public String amount;
    public boolean newUser;
    public boolean firstLogin;
    /** Login time in seconds. */
    public long nowTime;
    public String downFrom;
    /** "B" shows the doll page. */
    public String view;
    public boolean useNewStream;
    public String storeId;
    public String latitude;
    public String longitude;
    /** Feature and pay switches; reqSwitchData or the pay config replaces them after login. */
    public SwitchData switchData = new SwitchData();

    public String getUserAvatar() {
        return userAvatar;
    }

    /**
     * Switches read through Account. A pay type of -1 or lower turns that channel off.
     */
    public static class SwitchData implements Serializable {
        /** WeChat pay mode: -1 or lower off, 1, 2 and 4 select the pay variant, 99 marks an error. */
        public int wechatPay;
        /** Alipay mode: -1 or lower off, any nonzero value pays through channel 28. */
        public int zfbType;
        public String payAppId;
        public String mchId;
        public String miniName;
        /** 0 not folded, 1 folded. */
        public int firstPopFoldWechat;
        public int popFoldWechat;
        public int auditAndroid;
        public boolean needHideNickSwitch;
        /** Teen mode lock. */
        public boolean userAppLock;
        public boolean discountsPay;
        public String discountsDesc;
    }
}
