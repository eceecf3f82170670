/*
 * Feedback after a WeChat payment: the url of the WeCom feedback page.
 */
package com.talrera.bean.other;

/**
 * 微信支付反馈
 */
public class WxFeedBackInfo {
    public String qwUrl;// 企业微信反馈页
}
