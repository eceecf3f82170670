// Stand-in for DouYinOpenApi of the Douyin open SDK (the Douyin app is absent here): authorize is
// agreed at once, as if the user confirmed in the Douyin app, which returns to the app's entry
// activity <package>.douyinapi.DouYinEntryActivity with an auth code made for the call;
// handleIntent hands that answer to the handler. Shares (share, shareToContacts) need the Douyin app
// installed; each request is kept (sentRequests) and answered the same way, done or cancelled as
// shareCompletes says (cancelled by default).
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DouYinOpenApi {
    private static final String AUTH_CODE = "douyin_auth_code";
    private static final String SHARE_ANSWER = "douyin_share_answer";
    /** How the Douyin side answers a share: true done, false cancelled. */
    public static volatile boolean shareCompletes;
    /** The share requests sent so far, in order. */
    public static final List<BaseReq> sentRequests = Collections.synchronizedList(new ArrayList<>());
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

    public boolean isAppInstalled() {
        for (String pkg : new String[]{"com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite"}) {
            try {
                activity.getPackageManager().getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // try the next one
            }
        }
        return false;
    }

    public boolean share(Share.Request request) {
        return sendShare(request, "share");
    }

    public boolean shareToContacts(ShareToContact.Request request) {
        return sendShare(request, "contact");
    }

    private boolean sendShare(BaseReq request, String kind) {
        if (request == null || !isAppInstalled()) return false;
        sentRequests.add(request);
        Intent answer = new Intent().setClassName(activity.getPackageName(),
                activity.getPackageName() + ".douyinapi.DouYinEntryActivity");
        answer.putExtra(SHARE_ANSWER, kind).putExtra("douyin_error_code", shareCompletes ? 0 : -2);
        activity.startActivity(answer);
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent != null && intent.hasExtra(SHARE_ANSWER)) {
            BaseResp resp = "contact".equals(intent.getStringExtra(SHARE_ANSWER))
                    ? new ShareToContact.Response() : new Share.Response();
            resp.errorCode = intent.getIntExtra("douyin_error_code", -2);
            resp.errorMsg = resp.isSuccess() ? null : "cancelled";
            if (handler != null) handler.onResp(resp);
            return true;
        }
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
