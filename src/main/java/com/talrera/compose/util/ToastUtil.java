package com.talrera.compose.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread; a new message replaces the one on screen. The compose layer has no
 * context of its own, so the process's Application is used.
 */
public class ToastUtil {
    private static Toast toast;
    private static Context appContext;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(msg));
            return;
        }
        Context context = application();
        if (context == null) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    private static Context application() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Application) appContext = (Application) app;
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return appContext;
    }
}
