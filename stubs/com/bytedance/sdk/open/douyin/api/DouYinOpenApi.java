// Stand-in for DouYinOpenApi of the Douyin open SDK (the Douyin app is absent here): authorize is
// agreed at once, as if the user confirmed in the Douyin app, which returns to the app's entry
// activity <package>.douyinapi.DouYinEntryActivity with an auth code made for the call;
// handleIntent hands that answer to the handler.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

import java.util.UUID;

public class DouYinOpenApi {
    private static final String AUTH_CODE = "douyin_auth_code";
    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        Intent answer = new Intent().setClassName(activity.getPackageName(),
                activity.getPackageName() + ".douyinapi.DouYinEntryActivity");
        answer.putExtra(AUTH_CODE, UUID.randomUUID().toString().replace("-", ""));
        answer.putExtra("douyin_state", request.state);
        activity.startActivity(answer);
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra(AUTH_CODE)) {
            if (handler != null) handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.authCode = intent.getStringExtra(AUTH_CODE);
        response.state = intent.getStringExtra("douyin_state");
        if (handler != null) handler.onResp(response);
        return true;
    }
}
