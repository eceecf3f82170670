package com.chaojijia.shenzhen.douyinapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrera.compose.bean.ThirdPartyUser;
import com.talrera.compose.util.LUtils;
import com.talrera.module.app.App;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Parameters of the Douyin open platform for this app; the client key is a manifest setting
 * (meta-data DOUYIN_CLIENT_KEY). Trades the auth code of a Douyin login for the user on the Douyin
 * web base (App.dyWebRetrofit, which keeps the client secret): access token, then user info.
 */
public class DouyinAccessTokenApi {
    private final String client_key;

    public interface UserCallback {
        /** user is null when the code could not be traded. */
        void onUser(ThirdPartyUser user);
    }

    interface Service {
        @FormUrlEncoded
        @POST("oauth/access_token")
        Call<JsonObject> accessToken(@Field("client_key") String clientKey, @Field("code") String code,
                                     @Field("grant_type") String grantType);

        @FormUrlEncoded
        @POST("oauth/userinfo")
        Call<JsonObject> userInfo(@Field("access_token") String accessToken, @Field("open_id") String openId);
    }

    public DouyinAccessTokenApi() {
        client_key = LUtils.getMetaValue(App.mContext, "DOUYIN_CLIENT_KEY");
    }

    public String getClient_key() {
        return client_key;
    }

    public void requestUser(String authCode, final UserCallback callback) {
        final Service service = App.dyWebRetrofit.create(Service.class);
        service.accessToken(client_key, authCode, "authorization_code").enqueue(new Step(callback) {
            @Override
            void next(JsonObject token) {
                final String accessToken = text(token, "access_token");
                final String openId = text(token, "open_id");
                service.userInfo(accessToken, openId).enqueue(new Step(callback) {
                    @Override
                    void next(JsonObject info) {
                        ThirdPartyUser user = new ThirdPartyUser();
                        user.accessToken = accessToken;
                        user.openId = openId;
                        user.unionId = text(info, "union_id");
                        user.nick = text(info, "nickname");
                        user.avatar = text(info, "avatar");
                        callback.onUser(user);
                    }
                });
            }
        });
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** One request of the trade: its "data" goes on when error_code is 0, else the user is null. */
    private abstract static class Step implements Callback<JsonObject> {
        private final UserCallback callback;

        Step(UserCallback callback) {
            this.callback = callback;
        }

        abstract void next(JsonObject data);

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            JsonObject body = response.body();
            JsonElement data = body == null ? null : body.get("data");
            if (data != null && data.isJsonObject() && "0".equals(text(data.getAsJsonObject(), "error_code"))) {
                next(data.getAsJsonObject());
            } else {
                callback.onUser(null);
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            callback.onUser(null);
        }
    }
}
