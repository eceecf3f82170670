package com.talrera.util;

import android.util.Log;

import com.talrera.compose.bean.LogInfo;

import de.greenrobot.event.EventBus;

/**
 * Logcat logging of the app layer. dx, and i with writeFile, also post a LogInfo so that the top
 * activity writes the line to the log file.
 */
public class LogUtil {

    private static final String TAG = "talrera";

    public static void d(String log) {
        Log.d(TAG, String.valueOf(log));
    }

    public static void dx(String log) {
        Log.d(TAG, String.valueOf(log));
        toFile(log);
    }

    public static void e(String log) {
        Log.e(TAG, String.valueOf(log));
    }

    public static void i(String log) {
        Log.i(TAG, String.valueOf(log));
    }

    public static void i(String log, boolean writeFile) {
        Log.i(TAG, String.valueOf(log));
        if (writeFile) {
            toFile(log);
        }
    }

    private static void toFile(String log) {
        LogInfo info = new LogInfo();
        info.message = log;
        EventBus.getDefault().post(info);
    }
}
