// Stand-in for Iap of Honor IAP (Honor in-app purchases, a pay SDK of another company): the entry
// to the purchase client of an activity.
package com.hihonor.iap.sdk;

import android.app.Activity;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
