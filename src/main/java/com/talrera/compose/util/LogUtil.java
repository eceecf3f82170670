package com.talrera.compose.util;

import android.util.Log;

import com.talrera.compose.bean.LogInfo;

import de.greenrobot.event.EventBus;

/**
 * Log of the compose layer. dx lines also go to the app's log file: they are posted as LogInfo,
 * which the top activity writes through LogService.
 */
public class LogUtil {
    private static final String TAG = "compose";

    public static void d(String log) {
        Log.d(TAG, String.valueOf(log));
    }

    public static void dx(String log) {
        Log.d(TAG, String.valueOf(log));
        LogInfo info = new LogInfo();
        info.message = TAG + ":" + log;
        EventBus.getDefault().post(info);
    }

    public static void i(String log) {
        Log.i(TAG, String.valueOf(log));
    }
}
