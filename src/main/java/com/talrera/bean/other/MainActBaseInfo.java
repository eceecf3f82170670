package com.talrera.bean.other;

import com.talrera.bean.ActInfo;

import java.util.List;

/**
 * 首页活动弹窗
 */
public class MainActBaseInfo {
    public List<ActInfo> showActivityList;
}
