package com.talrera.bean.other;

public class AdLiteral {
    //APP 标识
    public final static String app = "dy";
    /**
     * -1 lies below every enum ordinal, since ordinals start at 0.
     */
    public final static int Home = -1;

    public enum Scene {
        None,
        Page,
        CatchFail,
    }

    public enum Position {
        Room,//房间
        Charge,//充值
        Coupon,//优惠券
        Invite,//邀请
        CatchRecord,//抓取记录
        AppealRecord,//申诉
        ConvertPoint,//积分兑换
        OrderDetail,//订单详情
        Person;//个人主页
    }
}
