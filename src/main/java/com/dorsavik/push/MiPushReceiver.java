package com.dorsavik.push;

import android.content.Context;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class MiPushReceiver extends PushMessageReceiver {
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {// 推送消息到达
        Log.d(MyConstants.TAG, "小米推送消息:onNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {// 推送消息被点击
        Log.d(MyConstants.TAG, "小米推送消息:通知栏消息被点击啦");

        if (message == null) return;
        Map<String,String> extra = message.getExtra();
        if (extra != null) {
            String url = extra.get("url");

            MyConstants.startActivityForUri(context, MiddlePushActivity.class, "push://push.example/jump?url=" + (url == null ? "" : url));
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {// 命令执行成功返回
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // 接收服务器透传消息

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {// 客户端注册结果返回
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The size checks yield null instead of throwing when the SDK returns fewer arguments than
        // expected. The first argument holds the registration id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        Log.d(MyConstants.TAG, "小米推送消息:onReceiveRegisterResult" + cmdArg1);
        //id获取成功
        if ("register".equals(command)) {
            // Result code 0 means success. On failure nothing is written, so any earlier token
            // stays stored.
            if (message.getResultCode() == 0L) {
                MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TOKEN, cmdArg1);
                MMKV.defaultMMKV().encode(MyConstants.OTHER_PUSH_TYPE, "xiaomi");
            }
        }
    }
}
