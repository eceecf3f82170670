/*
 * Saves the vivo registration id to the default MMKV store under "other_token", setting
 * "other_type" to "vivo", which are the same keys the Meizu receiver writes.
 */
package com.dorsavik.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
        // A null or empty id is only logged, so any token stored earlier stays in place.
        if (TextUtils.isEmpty(regId)) {
            //接口调用失败
            Log.d("push", "vivo push token 为 null");
        } else {
            Log.d("push", "vivo push receive id: " + regId);
            MMKV.defaultMMKV().encode("other_token", regId);
            MMKV.defaultMMKV().encode("other_type", "vivo");
        }
    }
}
