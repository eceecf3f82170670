// Stand-in for MiPushClient of the Xiaomi push SDK (not served by the registry). registerPush
// answers the "register" command to the app's PushMessageReceiver: result 0 with this install's
// reg id (made once, kept in the app's preferences), or an error when app id or key is missing.
// notificationClicked is the push service's side: a run or test taps a notification with it.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final long ERROR_INVALID_PARAMETER = 1;

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage result;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            result = new MiPushCommandMessage(COMMAND_REGISTER, Collections.<String>emptyList(),
                    ERROR_INVALID_PARAMETER, "app id or app key missing");
        } else {
            SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
            String regId = prefs.getString(appId, null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(appId, regId).apply();
            }
            result = new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0, null);
        }
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, result));
    }

    /** The user taps a notification of this app carrying message (delivered to the receiver). */
    public static void notificationClicked(Context context, MiPushMessage message) {
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_CLICKED, message));
    }
}
