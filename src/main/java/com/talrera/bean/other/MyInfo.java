/*
 * Holds the user's personal-centre summary: balances, coupon and doll counts, per-stage counts for
 * doll and score orders, and bound third-party accounts. Some values are public fields and others
 * private with getters and setters; both kinds are plain storage with no checks.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.List;

public class MyInfo implements Serializable {
    public String coin;
    public String score;
    public String couponNum;
    /**
     * Null unless supplied, so null-check before reading its counts.
     */
    public ScoreOrderStatus scoreOrderStatus;

    public String tomorrowDesc;
    public String phone;

    private String avatar;
    private String nick;
    /**
     * These private ints read 0 until their setters run.
     */
    private int nativeCoin;
    private int integral;
    private int couponCount;
    private int dollNum;// 历史娃娃数

    public DollOrderStatus dollOrderStatus;
    public boolean afterSales;
    public List<BindThirdList> bindThirdList;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getIntegral() {
        return integral;
    }

    public int getNativeCoin() {
        return nativeCoin;
    }

    /**
     * The parameter is named integration but it sets integral.
     */
    public void setIntegral(int integration) {
        this.integral = integration;
    }

    public void setNativeCoin(int nativeCoin) {
        this.nativeCoin = nativeCoin;
    }

    public int getDollNum() {
        return dollNum;
    }

    public void setDollNum(int dollNum) {
        this.dollNum = dollNum;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }


    /**
     * One bound third-party account: its type and the nickname held there.
     */
    public static class BindThirdList implements Serializable {


        public String type;

        public String thirdNick;
    }


    /**
     * Counts per delivery stage for doll orders; ScoreOrderStatus has the same fields for score
     * orders.
     */
    public static class DollOrderStatus implements Serializable {

        public int waitSend;

        public int sendIn;

        public int finish;

        public int reSend;
    }

    public static class ScoreOrderStatus implements Serializable {

        public int waitSend;

        public int sendIn;

        public int finish;

        public int reSend;
    }
}
