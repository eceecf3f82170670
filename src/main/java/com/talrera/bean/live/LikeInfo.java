package com.talrera.bean.live;

/**
 * 直播间点赞结果
 */
public class LikeInfo {
}
