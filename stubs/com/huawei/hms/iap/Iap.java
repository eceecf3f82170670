// Stand-in for Iap of Huawei IAP (HMS in-app purchases, a pay SDK of another company): the entry
// to the purchase client of an activity.
package com.huawei.hms.iap;

import android.app.Activity;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
