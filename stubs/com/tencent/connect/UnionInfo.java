// Stand-in for UnionInfo of the QQ open SDK: answers the union id of the signed-in user, derived
// here from the app id and openid (the same user gets the same union id).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!token.isSessionValid()) {
                listener.onError(new UiError(-1, "session not valid", null));
                return;
            }
            String seed = token.getAppId() + ":" + token.getOpenId();
            String unionId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            try {
                listener.onComplete(new JSONObject().put("client_id", token.getAppId())
                        .put("openid", token.getOpenId()).put("unionid", unionId));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }
}
