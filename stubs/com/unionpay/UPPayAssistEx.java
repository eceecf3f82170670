// Stand-in for UPPayAssistEx of the UnionPay (Cloud QuickPass) payment plugin, a pay SDK of another
// company not rebuilt here: startPay accepts the trade number and opens no cashier, so nothing is
// paid; the app learns the order's state from its server when the user is back on the page.
package com.unionpay;

import android.content.Context;
import android.util.Log;

public final class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    private UPPayAssistEx() {
    }

    /** mode "00" pays for real, "01" on the test environment. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Log.i("UPPayAssistEx", "cashier for tn " + orderInfo + " (mode " + mode + ") closed unpaid");
        return PLUGIN_VALID;
    }
}
