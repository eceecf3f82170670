/*
 * Describes the state returned on entering a room. EnterRoom carries room, anchor, doll and game
 * settings, and EnterSelf carries the current user's queue and play state. The outer object ties
 * them together with a postage count through getRoom and getSelf. Most members are plain storage;
 * only getScore and isMix add logic. ChargeInfo groups a charge icon with a NoviceHoldMachine of
 * window image, product id and machine id.
 */
package com.talrera.bean.other;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class EnterRoomBaseInfo implements Serializable {


    /**
     * Fixed stream id: changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException, while keeping it lets compatible field additions still be read.
     */
    private static final long serialVersionUID = -1740361888794360033L;


    public int postageNum;
    /**
     * Null until setRoom is called or a parser fills it.
     */
    private EnterRoom room;//房间信息
    private EnterSelf self;//当前用户的状态


    /**
     * Static nested, so it can be created and serialized without an outer EnterRoomBaseInfo,
     * unlike EnterSelf.
     */
    public static class EnterRoom implements Serializable {

        /**
         * Public, but meant to be read through getScore, which swaps null or empty for "0";
         * reading the field directly skips that default.
         */
        public String score;
        public int vipLevel;
        public int isShutUp;

        /**
         * Each serializable class is versioned on its own, so this id is separate from the outer
         * class's id.
         */
        private static final long serialVersionUID = 1071106991136451058L;


        private String id;// 房间id
        private String machineId;
        private String nick;// 主播昵称
        private String avatar;// 主播头像
        private String status;// 房间状态
        private String price;// 房间价格
        private String reserve;// 预约人数
        private String sid1;
        private String sid2;
        private String game_sid;
        private String username;// 主播账号
        public String anchorId;
        //竞猜
        public List<String> message;
        /**
         * Held as text here but as an int in EnterRoomInfo.RoomInfo.
         */
        public String catchType;//0 普通 1竞猜
        public String flow;
        public PlayTutorial playTutorial;
        public String tencentSign;//腾讯云推流票据
        public int isLiveShow;//0 没有直播权限 1 有直播权限
        /**
         * Read through isMix(), which also checks roomAutoSelect; the method and field share a
         * name, which Java allows because fields and methods live in separate namespaces.
         */
        public int isMix;//是否是混抓 0不是混抓 1是混抓
        public int vip_price;//会员价 0 不是会员专享
        public int vip_special;//0 不是会员价专有 1 是会员价专有
        public int onePutDoll;//是否一键下抓
        public int roomSupportSelect;
        /**
         * Any nonzero value makes isMix() return false even when isMix is 1.
         */
        public int roomAutoSelect;
        public int roomFirstCatchShareAwardNumber;

        public boolean canCollect;
        public String clickNum;
        public String userAddrNotice;
        public String hitAward;//是否提示中抓
        public String fullBottomImg;//全局底图

        public String getGame_sid() {
            return game_sid;
        }

        public void setGame_sid(String game_sid) {
            this.game_sid = game_sid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReserve() {
            return reserve;
        }

        public void setReserve(String reserve) {
            this.reserve = reserve;
        }

        public String getSid1() {
            return sid1;
        }

        public void setSid1(String sid1) {
            this.sid1 = sid1;
        }

        public String getSid2() {
            return sid2;
        }

        public void setSid2(String sid2) {
            this.sid2 = sid2;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * TextUtils.isEmpty treats null and zero length alike, so callers never get null back. For
         * example, score null or "" gives "0", and score "35" gives "35".
         */
        public String getScore() {
            if (TextUtils.isEmpty(score)){
                return "0";
            }else {
                return score;
            }
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * True only for a mixed room without automatic selection. For example, isMix 1 with
         * roomAutoSelect 0 gives true, isMix 1 with roomAutoSelect 1 gives false, and isMix 0
         * always gives false.
         */
        public boolean isMix() {
            return isMix == 1 && roomAutoSelect == 0;
        }

        /**
         * These ints read 0 when no value was set.
         */
        public int isCollectionDoll;//收藏功能
        public int is_put_doll;
        public int left_time;

        public String anchorTitle;//主播描述
        public String icon;//娃娃头像
        public String mixDollNum;//混爪娃娃数量
        public String doll_name;
        public String gamingDollId;

        public String total_trading_value;
        public int current_trading_value;
        public int isTrial;
        public String doll_id;
        public String doll_coverl;
        public int callLeftTime;
        public int callLimitTime;
        public int shakePaws;
    }

    /**
     * Inner, not static: each instance keeps a hidden reference to its enclosing
     * EnterRoomBaseInfo, and Java serialization writes that outer object along with it.
     */
    public class EnterSelf implements Serializable {
        private static final long serialVersionUID = -7893727604122249755L;
        private long nextUserTime;// 轮到自己的时间
        private int revive_amount;// 复活需要的游戏币
        private String amount;// 需要的娃娃币
        private boolean played;// 是否在房间游戏中
        private boolean ordered;// 是否已经排队
        private String rank;// 当前排队在第几位，从1开始算
        private boolean isNextUser;// 是否该自己玩
        public String reversedDollId;//上一次游戏的娃娃id
        public int isMuted;//1禁言 0正常

        public long getNextUserTime() {
            return nextUserTime;
        }

        public void setNextUserTime(long nextUserTime) {
            this.nextUserTime = nextUserTime;
        }

        public int getRevive_amount() {
            return revive_amount;
        }

        public void setRevive_amount(int revive_amount) {
            this.revive_amount = revive_amount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isPlayed() {
            return played;
        }

        public void setPlayed(boolean played) {
            this.played = played;
        }

        public boolean isOrdered() {
            return ordered;
        }

        public void setOrdered(boolean ordered) {
            this.ordered = ordered;
        }


        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        /**
         * Follows the boolean is/set naming, so the field isNextUser pairs with isNextUser() and
         * setNextUser().
         */
        public boolean isNextUser() {
            return isNextUser;
        }

        public void setNextUser(boolean nextUser) {
            isNextUser = nextUser;
        }

    }

    /**
     * Declares no serialVersionUID, so the runtime derives one from the class shape, and any
     * change to its fields or methods alters it.
     */
    public class ChargeInfo implements Serializable {

        private String chargeIcon;

        private NoviceHoldMachine noviceHoldMachine;

        public String getChargeIcon() {
            return chargeIcon;
        }

        public void setChargeIcon(String chargeIcon) {
            this.chargeIcon = chargeIcon;
        }

        public NoviceHoldMachine getNoviceHoldMachine() {
            return noviceHoldMachine;
        }

        public void setNoviceHoldMachine(NoviceHoldMachine noviceHoldMachine) {
            this.noviceHoldMachine = noviceHoldMachine;
        }

        /**
         * Inner class of an inner class: it needs a ChargeInfo, which itself needs an
         * EnterRoomBaseInfo, before it can be constructed.
         */
        public class NoviceHoldMachine implements Serializable {
            private String windowImage;//游戏中弹窗

            private String productId;

            private String machineId;

            public String getMachineId() {
                return machineId;
            }

            public void setMachineId(String machineId) {
                this.machineId = machineId;
            }

            public String getWindowImage() {
                return windowImage;
            }

            public void setWindowImage(String windowImage) {
                this.windowImage = windowImage;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }
        }

    }

    /**
     * Returns the stored reference, not a copy, so changes made through it show in this object; it
     * may be null.
     */
    public EnterRoom getRoom() {
        return room;
    }

    public void setRoom(EnterRoom room) {
        this.room = room;
    }


    /**
     * Like getRoom, returns the stored EnterSelf itself, possibly null.
     */
    public EnterSelf getSelf() {
        return self;
    }

    public void setSelf(EnterSelf self) {
        this.self = self;
    }

}
