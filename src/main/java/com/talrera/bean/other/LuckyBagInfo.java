package com.talrera.bean.other;

/**
 * 直播间福袋信息
 */
public class LuckyBagInfo {
}
