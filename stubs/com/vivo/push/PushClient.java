// Stand-in for PushClient of the vivo push SDK (not served by the registry). isSupport asks the
// device for the vivo push service app. turnOnPush needs initialize (privacy agreed); it answers 0,
// makes this install's reg id (kept in the app's preferences) and hands it to the app's
// OpenClientPushMessageReceiver; getRegId answers it afterwards.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {

    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_NO_REG_ID = 2;

    private static final String PUSH_SERVICE_PACKAGE = "com.vivo.pushservice";
    private static PushClient instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PushConfig config;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context);
        return instance;
    }

    public boolean isSupport() {
        try {
            context.getPackageManager().getPackageInfo(PUSH_SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void initialize(PushConfig pushConfig) throws VivoPushException {
        if (pushConfig == null || !pushConfig.isAgreePrivacyStatement()) {
            throw new VivoPushException("the privacy statement must be agreed before initialize");
        }
        config = pushConfig;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vivo.push", Context.MODE_PRIVATE);
    }

    public void turnOnPush(IPushActionListener listener) {
        handler.post(() -> {
            if (config == null) {
                listener.onStateChanged(ERROR_NOT_INITIALIZED);
                return;
            }
            String regId = prefs().getString("reg_id", null);
            if (regId == null) {
                // This stub makes the reg id itself, a random UUID without hyphens kept until the
                // app's data is cleared, while the vivo SDK gets it from the vivo push service.
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs().edit().putString("reg_id", regId).apply();
            }
            listener.onStateChanged(0);
            context.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                    .putExtra(OpenClientPushMessageReceiver.EXTRA_REG_ID, regId));
        });
    }

    public void getRegId(IPushQueryActionListener listener) {
        handler.post(() -> {
            String regId = prefs().getString("reg_id", null);
            if (regId != null) {
                listener.onSuccess(regId);
            } else {
                listener.onFail(ERROR_NO_REG_ID);
            }
        });
    }
}
