// Stand-in for MzPushMessageReceiver of the Meizu push SDK: the app's receiver (declared with
// ACTION) hears the register status sent by PushManager.register.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.meizu.flyme.push.intent.MESSAGE";
    static final String EXTRA_REGISTER_CODE = "register_code";
    static final String EXTRA_REGISTER_MESSAGE = "register_message";
    static final String EXTRA_PUSH_ID = "push_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the register status is dispatched, read from the three extras above; the other
        // callbacks are never called here, whereas the SDK's receiver routes each push event to
        // its own method.
        if (intent.hasExtra(EXTRA_REGISTER_CODE)) {
            RegisterStatus status = new RegisterStatus();
            status.setCode(intent.getStringExtra(EXTRA_REGISTER_CODE));
            status.setMessage(intent.getStringExtra(EXTRA_REGISTER_MESSAGE));
            status.setPushId(intent.getStringExtra(EXTRA_PUSH_ID));
            onRegisterStatus(context, status);
        }
    }

    public void onMessage(Context context, String message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    @Deprecated
    public void onRegister(Context context, String pushId) {
    }

    public void onRegisterStatus(Context context, RegisterStatus status) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    @Deprecated
    public void onUnRegister(Context context, boolean success) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }
}
