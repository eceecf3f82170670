package com.talrera.bean.live;

/**
 * 直播预约结果
 */
public class LiveReverseInfo {
}
