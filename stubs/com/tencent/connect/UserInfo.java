// Stand-in for UserInfo of the QQ open SDK. There is no QQ profile service here: the answer is the
// signed-in openid with a profile made from it (nickname "QQ用户" and the openid's last 4 characters).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!token.isSessionValid()) {
                listener.onError(new UiError(-1, "session not valid", null));
                return;
            }
            try {
                String openId = token.getOpenId();
                listener.onComplete(new JSONObject().put("ret", 0).put("openid", openId)
                        .put("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 4)))
                        .put("gender", "男").put("figureurl_qq_2", "").put("province", "")
                        .put("city", "").put("country", ""));
            } catch (JSONException e) {
                listener.onError(new UiError(-1, e.getMessage(), null));
            }
        });
    }
}
