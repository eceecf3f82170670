/*
 * Order request of the new pay system: it adds product, session, client, coupon, address and
 * order-list details to the PayReq fields.
 */
package com.talrera.compose.bean;

/**
 * 新支付体系的下单参数.
 */
public class PayReqV2 extends PayReq {
    public String productId;
    public String username;
    public String sessionId;
    public String appname;
    public String downFrom;
    public String version;
    public String requestId;
    public String remoteAddr;
    public String mchId;
    public String bannerId;
    public String couponRecordId;
    public String addressId;
    public String orderIdList;
    public String activityOrderIdList;
    public String markTag;

    public PayReqV2() {
    }

    /**
     * Sets only the product and its pay constants; every other field stays null, false or 0 until
     * it is assigned.
     */
    public PayReqV2(String productId, String productType, int payType) {
        this.productId = productId;
        this.productType = productType;
        this.payType = payType;
    }
}
