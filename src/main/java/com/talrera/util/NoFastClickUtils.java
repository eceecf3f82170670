package com.talrera.util;

import android.os.SystemClock;

/**
 * Drops a repeated tap that comes too soon after the last accepted one.
 */
public class NoFastClickUtils {

    private static long lastClickTime;

    /**
     * @return true when the previous accepted tap was less than interval ms ago; otherwise this
     * tap is accepted and remembered
     */
    public static boolean isFastClickNoDelay(int interval) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
