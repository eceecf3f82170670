// Stand-in for PushManager of the Meizu push SDK (not served by the registry). register answers a
// RegisterStatus to the app's MzPushMessageReceiver: code 200 with this install's push id (made
// once, kept in the app's preferences), or an error when app id or key is missing.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;

import java.util.UUID;

public class PushManager {

    public static final String ERROR_INVALID_PARAMETER = "-1";

    public static void register(Context context, String appId, String appKey) {
        Intent intent = new Intent(MzPushMessageReceiver.ACTION).setPackage(context.getPackageName());
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            intent.putExtra(MzPushMessageReceiver.EXTRA_REGISTER_CODE, ERROR_INVALID_PARAMETER)
                    .putExtra(MzPushMessageReceiver.EXTRA_REGISTER_MESSAGE, "app id or app key missing");
        } else {
            SharedPreferences prefs = context.getSharedPreferences("meizu.push", Context.MODE_PRIVATE);
            String pushId = prefs.getString(appId, null);
            if (pushId == null) {
                pushId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(appId, pushId).apply();
            }
            intent.putExtra(MzPushMessageReceiver.EXTRA_REGISTER_CODE, BasicPushStatus.SUCCESS_CODE)
                    .putExtra(MzPushMessageReceiver.EXTRA_PUSH_ID, pushId);
        }
        context.sendBroadcast(intent);
    }
}
