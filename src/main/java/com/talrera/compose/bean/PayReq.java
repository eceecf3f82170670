package com.talrera.compose.bean;

/**
 * 下单参数. payType and productType take the PayChannel constants.
 */
public class PayReq {
    public int payType;
    public String productType;
    public String rmb;
    public String site;
    /**
     * Class with a static isMiniAppRunning(), checked after payment.
     */
    public String className;
    public boolean isOpenPost;
    public boolean isRefreshWechatConfig;
    public boolean isShowMiniWxJump;
    public boolean isCheckOrderAfterPay;
}
