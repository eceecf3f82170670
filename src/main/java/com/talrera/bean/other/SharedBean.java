package com.talrera.bean.other;

/**
 * 分享回报
 */
public class SharedBean {
}
