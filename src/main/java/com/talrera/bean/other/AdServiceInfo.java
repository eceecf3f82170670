package com.talrera.bean.other;

/**
 * 广告客服信息
 */
public class AdServiceInfo {
}
