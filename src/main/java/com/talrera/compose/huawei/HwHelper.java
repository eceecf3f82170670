package com.talrera.compose.huawei;

import android.content.Context;

import com.talrera.compose.util.LogUtil;

/**
 * Huawei in-app purchases. This build sells through its own pay channels only, so there is never a
 * store order left to confirm.
 */
public final class HwHelper {
    private HwHelper() {
    }

    /**
     * Confirms store orders left unconfirmed by a lost connection.
     *
     * @param showResult whether the user is told about each confirmed order
     */
    public static void checkOrder(Context context, boolean showResult) {
        LogUtil.d("HwHelper: no store orders to check");
    }
}
