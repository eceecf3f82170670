// Stand-in for IapClient of Honor IAP. No HONOR ID is signed in here, so a purchase fails as the SDK
// reports it then and nothing is paid.
package com.hihonor.iap.sdk;

import com.hihonor.iap.sdk.bean.PurchaseIntentReq;
import com.hihonor.iap.sdk.bean.PurchaseIntentResult;
import com.hihonor.iap.sdk.tasks.Task;

public class IapClient {
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.forException(new IapException(IapException.ACCOUNT_NOT_LOGIN, "HONOR ID not signed in"));
    }
}
