// Stand-in for HmsInstanceId of Huawei push (not served by the registry). getToken needs the app
// id; it answers this install's token (made once, kept in the app's preferences) and, the first
// time, also hands it to the app's HmsMessageService (onNewToken).
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessageService;

import java.util.UUID;

public class HmsInstanceId {

    public static final int ERROR_ARGUMENTS_INVALID = 1;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Blocking, like the SDK's: call it off the main thread. */
    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(ERROR_ARGUMENTS_INVALID, "app id missing (agconnect-services.json client/app_id)");
        }
        SharedPreferences prefs = context.getSharedPreferences("hms.push", Context.MODE_PRIVATE);
        String key = appId + "/" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
            Intent intent = new Intent(HmsMessageService.ACTION).setPackage(context.getPackageName())
                    .putExtra(HmsMessageService.EXTRA_TOKEN, token);
            try {
                context.startService(intent);
            } catch (RuntimeException e) {
                // no such service declared, or not allowed to start now: the caller has the token
            }
        }
        return token;
    }
}
