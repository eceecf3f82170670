// Stand-in for DouYinOpenApiFactory of the Douyin open SDK (not served by the registry): keeps the
// configuration the app starts the SDK with; create gives the API of an activity.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {

    private static DouYinOpenConfig config;

    /** False when no client key is given. */
    public static boolean init(DouYinOpenConfig openConfig) {
        if (openConfig == null || openConfig.clientKey == null || openConfig.clientKey.isEmpty()) {
            return false;
        }
        config = openConfig;
        return true;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi(activity);
    }

    public static DouYinOpenConfig getConfig() {
        return config;
    }
}
