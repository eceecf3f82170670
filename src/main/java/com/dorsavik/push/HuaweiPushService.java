/*
 * Receives HMS push callbacks. An arriving message is only logged. A new non-empty token is stored
 * in the default MMKV store as the vendor token with type huawei, and the app then subscribes to
 * the user_pushAll topic.
 */
package com.dorsavik.push;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hms.push.RemoteMessage;
import com.tencent.mmkv.MMKV;

public class HuaweiPushService extends HmsMessageService {

    private void subscribe(String topic) {//用于订阅推送主题
        HmsMessaging.getInstance(this).subscribe(topic);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        //接受华为推送消息
        Log.d(MyConstants.TAG, "HMS:onMessageReceived " + message);
    }

    @Override
    public void onNewToken(String token) {
        Log.d(MyConstants.TAG, "hms:push token：" + token);
        // An empty token leaves any previously stored type and token untouched.
        if (!TextUtils.isEmpty(token)) {
            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "huawei");
            MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, token);
            subscribe("user_pushAll");
        }
    }
}
