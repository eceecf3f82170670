// Stand-in for DouYinOpenConfig of the Douyin open SDK (not served by the registry): the app's
// client key.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
