// Stand-in for DouYinOpenApiFactory of the Douyin open SDK (not served by the registry): keeps the
// configuration the app starts the SDK with.
package com.bytedance.sdk.open.douyin;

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

    public static DouYinOpenConfig getConfig() {
        return config;
    }
}
