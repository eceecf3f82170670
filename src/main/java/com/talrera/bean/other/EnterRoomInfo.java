/*
 * Models the data for entering a live room. RoomInfo carries room, machine, doll and streaming
 * settings, RoomUser the current user's queue and play status, and RoomGamers a username, nick and
 * avatar. fromType and autoStart record how the room was opened. isGaming combines autoStart with
 * the user's status to decide whether a game is under way.
 */
package com.talrera.bean.other;

import com.talrera.bean.live.BasicRewardEntity;
import com.talrera.bean.live.RtcRoomInfo;

import java.io.Serializable;

/**
 * @Description 进入直播间
 */
public class EnterRoomInfo implements Serializable {

    //1玩游戏 2直播
    public int fromType;

    public boolean autoStart;

    public RoomInfo roomInfo;

    public RoomUser user;

    public RoomGamers gamers;

    /**
     * && binds tighter than ||, so this reads as autoStart, or status 3 to 5. For example, with
     * autoStart false, status 5 gives true while status 2 or 6 gives false. When autoStart is
     * true, user is never read, so a null user throws only when autoStart is false.
     */
    public boolean isGaming() {
        return autoStart || user.status > 2 && user.status < 6;
    }

    /**
     * Static nested, so it can be created without an outer EnterRoomInfo.
     */
    public static class RoomInfo implements Serializable {
        public int catchType;
        public String score;
        public int postageNum;
        public String roomId;
        public String anchorId;
        public String anchorNick;
        public String machineId;
        public String machineType;
        public String price;
        public int dayTrialNum;// 每日免费体验机会
        public int trialLimitNum;//每日试玩上限
        public int tradingNum;// 可邀请交易的微信好友数量
        public int currentTradingValue;// 当前房间交易币数量
        public int totalTradingValue;// 历史交易币数量
        public int coinType;// 货币类型：1娃娃币
        public PlayTutorial playTutorial;// 机台试玩教程
        public int shareFreePlay;
        public boolean shutUp;
        public String tencentSign;// 腾讯云推流授权
        public String dollId;// 当前娃娃id
        public String dollCover;// 当前娃娃封面图
        public String name;// 当前娃娃名称
        public int isPutDoll;// 是否支持下娃娃
        public String sid1;// 游戏所需参数（直播用）
        public String sid2;// 游戏所需参数（直播用）
        public String gameSid;// 游戏所需参数（直播用）
        public int videoType;// 直播视频风格
        public int cameraSwitch;// 切换摄像头文本编号
        public int isMix;//是否是混抓
        public int dollType;//0普通 1超值
        public boolean collectionDoll;
        public boolean canCollect;
        public String clickNum;
        public String userAddrNotice;
        public int welfarePutDoll;//是否是新手下爪福利 1是
        public String welfareTip;// 新手下爪文案


        public String mixDollNum;//混爪娃娃数量
        public String icon;//娃娃图标


        public int callLeftTime;
        public int callLimitTime;

        public String resetTip;


        public int hitAward;
        public String fullBottomImg;//公共底图
        /**
         * Null unless set; check it before reading appId or accessToken.
         */
        public RtcRoomInfo rtcRoom;

        public int isGrab;//是否强抓 属性
        public int shakePaws;
        public int roomAutoSelect;
        public int roomSupportSelect;
        public int roomFirstCatchShareAwardNumber;
    }

    public static class RoomUser implements Serializable {
        /**
         * Null unless supplied.
         */
        public BasicRewardEntity guaranteed;
        /**
         * isGaming counts 3, 4 and 5 as playing.
         */
        public int status;//1=排队(下一个即可抓)|2=排队(还有2个人才能抓)|3=排队(还有3个人才能抓)|4=排队(还有4+人才能抓)|5=游戏中|6=停机|7=已下爪|8=超时过期|9=复活|
        public int leftTime;
        public String orderId;
        public String flow;
        public String amount; // 排队复活需要货币
        public int reviveAmount;
        public boolean muted;//被禁言
        public String silverCoin;
        public int subscribeNum; // 预约人数
        public int subscribeRank; // 排队名次
        public int holdMachineType; // 推广机台 0普通, 1推广首页推荐机台, 2卖点
    }

    public static class RoomGamers implements Serializable {
        public String username;
        public String nick;
        public String avatar;
    }
}
