// Stand-in for AGConnectServicesConfig of Huawei AppGallery Connect (not served by the registry):
// reads values from the app's assets/agconnect-services.json by a "section/key" path.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AGConnectServicesConfig {

    private final JSONObject root;

    private AGConnectServicesConfig(JSONObject root) {
        this.root = root;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject root = new JSONObject();
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            root = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            // no file (or not JSON): every value reads as null
        }
        return new AGConnectServicesConfig(root);
    }

    /** Null when the path is not in the file. */
    public String getString(String path) {
        String[] parts = path.split("/");
        JSONObject node = root;
        for (int i = 0; i < parts.length - 1 && node != null; i++) {
            node = node.optJSONObject(parts[i]);
        }
        if (node == null || !node.has(parts[parts.length - 1])) return null;
        return node.optString(parts[parts.length - 1]);
    }
}
