package com.talrera.bean.live;

/**
 * 直播预告详情
 */
public class LivePreviewInfo {
}
