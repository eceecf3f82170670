// Stand-in for OpenClientPushMessageReceiver of the vivo push SDK: the app's receiver (declared
// with ACTION) hears the reg id once PushClient.turnOnPush has registered.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "reg_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_REG_ID)) onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
