// Stand-in for HeytapPushManager of the OPPO (HeyTap) push SDK (not served by the registry).
// isSupportPush asks the device for the HeyTap push service app. register needs init and the app
// key and secret; it answers onRegister(0, ...) with this install's register id (made once, kept
// in the app's preferences), otherwise onError.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_INVALID_APP_KEY = -2;

    private static final String[] PUSH_SERVICE_PACKAGES = {"com.heytap.mcs", "com.coloros.mcs"};
    private static Context appContext;
    private static volatile String registerId;

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isSupportPush(Context context) {
        for (String pkg : PUSH_SERVICE_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // try the next one
            }
        }
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String pkg = context.getPackageName();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appContext == null) {
                callback.onError(ERROR_NOT_INITIALIZED, "HeytapPushManager.init was not called", pkg, null);
            } else if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                callback.onRegister(ERROR_INVALID_APP_KEY, "app key or secret missing", pkg, null);
            } else {
                SharedPreferences prefs = appContext.getSharedPreferences("heytap.push", Context.MODE_PRIVATE);
                String id = prefs.getString(appKey, null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(appKey, id).apply();
                }
                registerId = id;
                callback.onRegister(0, id, pkg, null);
            }
        });
    }

    /** Null until register has answered. */
    public static String getRegisterID() {
        return registerId;
    }

    public static void requestNotificationPermission() {
        // no system dialog is shown by the stand-in
    }
}
