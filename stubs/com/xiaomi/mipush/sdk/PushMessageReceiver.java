// Stand-in for PushMessageReceiver of the Xiaomi push SDK: the app's receiver (declared with
// ACTION) hears command results, such as the reg id from MiPushClient.registerPush, and clicked
// notifications (MiPushClient.notificationClicked).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "command_message";
    static final String EXTRA_CLICKED = "clicked_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) command;
            onCommandResult(context, message);
            if ("register".equals(message.getCommand())) onReceiveRegisterResult(context, message);
        }
        Object clicked = intent.getSerializableExtra(EXTRA_CLICKED);
        if (clicked instanceof MiPushMessage) onNotificationMessageClicked(context, (MiPushMessage) clicked);
    }

    /**
     * This stub's onReceive never calls this or onReceivePassThroughMessage, unlike the Xiaomi
     * SDK, which calls them when a notification or pass-through message arrives.
     */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
