package com.talrera.compose.google;

import android.content.Context;

import com.talrera.compose.util.LogUtil;

/**
 * Google Play purchases. This build sells through its own pay channels only, so there is never a
 * store order left to confirm.
 */
public final class GoogleHelper {
    public static final GoogleHelper INSTANCE = new GoogleHelper();

    private GoogleHelper() {
    }

    /**
     * Confirms store orders left unconfirmed by a lost connection.
     */
    public void checkOrder(Context context) {
        LogUtil.d("GoogleHelper: no store orders to check");
    }
}
