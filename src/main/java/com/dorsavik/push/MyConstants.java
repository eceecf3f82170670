package com.dorsavik.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class MyConstants {
    public static final String OTHER_PUSH_TYPE = "other_type";
    public static final String OTHER_PUSH_TOKEN = "other_token";
    public static final int REGISTER = 100;
    public static final String TAG = "push";

    /**
     * 获取application的meta-data值，不存在时返回空字符串
     */
    public static String getMetaValue(Context ctx, String metaKey) {
        Bundle metaData = null;
        String apiKey = "";
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            metaData = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (null != metaData) {
            if (metaData.containsKey(metaKey)) {
                apiKey = metaData.getString(metaKey);
            }
        }
        // Bundle.getString returns null for a value that is not a string, hence the null check.
        // The UNIFIEDPUSH- prefix is removed wherever it appears, so UNIFIEDPUSH-123 becomes 123.
        if (apiKey != null) {
            apiKey = apiKey.replace("UNIFIEDPUSH-", "");
        }
        return apiKey;
    }

    /**
     * 去掉固定前缀，取出key对应的值
     *
     * @param uri 类似于push://push.example/jump?url=value
     * @param key eg:url
     */
    public static String getValueByName(String uri, String key) {
        String find = "push://push.example/jump?" + key + "=";
        return uri.replace(find, "");
    }


    /**
     * 启动Activity
     *
     * @param context 上下文
     * @param cls     这里为 MiddlePushActivity
     * @param uri     url参数
     */
    public static void startActivityForUri(Context context, Class<?> cls, String uri) {
        Intent intent = new Intent();
        // Without a uri no data is set. MiddlePushActivity then falls back to reading the url
        // extra.
        if (!TextUtils.isEmpty(uri)) {
            intent.setData(Uri.parse(uri));
        }
        intent.setClass(context, cls);
        // NEW_TASK is required when starting an activity from a non-activity context such as a
        // receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

}
