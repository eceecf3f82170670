// Stand-in for PurchaseIntentResult of Honor IAP: the intent of the cashier.
package com.hihonor.iap.sdk.bean;

import android.content.Intent;

public class PurchaseIntentResult {
    private final Intent intent;

    public PurchaseIntentResult(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
