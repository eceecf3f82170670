package com.talrera.bean.other;

import com.talrera.bean.ActInfo;
import com.talrera.bean.ExpireCoupon;

import java.util.List;

/**
 * 首页活动弹窗: the activities to show, the recharge activities (App.buyList) and the coupons about
 * to run out.
 */
public class MainActBaseInfo {
    public List<ActInfo> showActivityList;
    public List<ActInfo> buyList;
    public ExpireCoupon expireCoupon;
}
