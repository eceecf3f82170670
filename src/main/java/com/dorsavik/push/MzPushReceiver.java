/*
 * Handles Meizu push SDK callbacks: most of them only log their status object, registration saves
 * the push id, and a notification click may open a deep link. Both registration callbacks write
 * the id to the default MMKV store under "other_token" and tag "other_type" as "meizu". The vivo
 * receiver writes the same two keys, so whichever registration reports last decides the stored
 * token and type.
 */
package com.dorsavik.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class MzPushReceiver extends MzPushMessageReceiver {
    @Override
    public void onMessage(Context context, String s) {
        //接收服务器推送的透传消息
        Log.i("push", "魅族拿到 onMessage " + s);
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        Log.i("push", "当前 魅族手机消息被点击了" + mzPushMessage.getTitle() + mzPushMessage.getContent() + mzPushMessage.getSelfDefineContentString());
        try {
            // The jump needs non-empty visible content, but the url itself is read from the custom
            // content string, not from the content.
            if (!TextUtils.isEmpty(mzPushMessage.getContent())) {
                // This is a plain substring test on the raw JSON text, so it passes if "url"
                // appears anywhere, as a key or inside a value; the parse below decides whether a
                // "url" key really exists.
                if (mzPushMessage.getSelfDefineContentString().contains("url")) {
                    Map<String, String> content = new HashMap<>();
                    // Gson is given only the raw HashMap class, so the custom content must be a
                    // JSON object; malformed text throws JsonSyntaxException, which is caught
                    // below.
                    content = new Gson().fromJson(mzPushMessage.getSelfDefineContentString(), content.getClass());
                    String url = content.get("url");
                    // The value is appended without encoding. If the key is absent, an empty url
                    // is passed on.
                    MyConstants.startActivityForUri(context, MiddlePushActivity.class, "push://app.example/jump?url=" + (url == null ? "" : url));
                }
            }
        } catch (JsonSyntaxException e) {
            // Only JSON syntax errors are caught here; in that case the click is logged but opens
            // no page.
            e.printStackTrace();
        }
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        Log.i("push", "魅族拿到 onPushStatus " + pushSwitchStatus.toString());
    }

    @Override
    @Deprecated
    public void onRegister(Context context, String pushid) {
        //老版本api 返回pushid
        Log.i("push", "魅族拿到---------------" + pushid);

        // The id is saved only when it is non-empty, so a failed registration leaves any earlier
        // token and type in place.
        if (!TextUtils.isEmpty(pushid)) {
            MMKV.defaultMMKV().encode("other_token", pushid);
            MMKV.defaultMMKV().encode("other_type", "meizu");
        }
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        //顶替老版本的 onRegister 方法,返回 RegisterStatus 对象
        Log.i("push", "魅族拿到 onRegisterStatus " + registerStatus.toString());
        // The id is stored the same way as in onRegister, so either callback keeps the stored
        // values up to date.
        String pushid = registerStatus.getPushId();
        if (!TextUtils.isEmpty(pushid)) {
            MMKV.defaultMMKV().encode("other_token", pushid);
            MMKV.defaultMMKV().encode("other_type", "meizu");
        }
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        //添加别名
        Log.i("push", "魅族拿到 onSubAliasStatus " + subAliasStatus.toString());
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        //添加tag
        Log.i("push", "魅族拿到 onSubTagsStatus " + subTagsStatus.toString());
    }

    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean b) {
        //取消注册
        Log.i("push", "魅族拿到 onUnRegister ");
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        //解除注册 获取回调的 UnRegisterStatus 判断是否取消注册成功
        Log.i("push", "魅族拿到 onUnRegisterStatus " + unRegisterStatus.toString());
    }
}
