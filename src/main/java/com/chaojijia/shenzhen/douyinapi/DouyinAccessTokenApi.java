package com.chaojijia.shenzhen.douyinapi;

import com.talrera.compose.util.LUtils;
import com.talrera.module.app.App;

/**
 * Parameters of the Douyin open platform for this app; the client key is a manifest setting
 * (meta-data DOUYIN_CLIENT_KEY).
 */
public class DouyinAccessTokenApi {
    private final String client_key;

    public DouyinAccessTokenApi() {
        client_key = LUtils.getMetaValue(App.mContext, "DOUYIN_CLIENT_KEY");
    }

    public String getClient_key() {
        return client_key;
    }
}
