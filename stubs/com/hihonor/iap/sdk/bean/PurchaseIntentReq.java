// Stand-in for PurchaseIntentReq of Honor IAP: the product to buy and the app's own payload.
package com.hihonor.iap.sdk.bean;

public class PurchaseIntentReq {
    private String productId;
    private int productType;
    private String developerPayload;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
