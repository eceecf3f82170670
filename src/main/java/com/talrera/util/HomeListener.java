/*
 * Listens on the application context for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and ignores any
 * reason other than the two key reasons. Nothing is heard until registerListener is called.
 */
package com.talrera.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talrera.compose.util.LogUtil;
import com.talrera.module.app.App;

/**
 * Notices the home and recent-apps keys (the system closes its dialogs with that reason) and marks
 * in App.hasPressedKeyHome that the user left the app.
 */
public class HomeListener {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) return;
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // Comparing from the constants makes a missing "reason" extra (null) simply fail to
            // match.
            if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                LogUtil.d("HomeListener: " + reason);
                // The flag is only ever set to true here; this class never clears it.
                App.hasPressedKeyHome = true;
            }
        }
    };
    /**
     * Once true it stays true, so repeated registerListener calls register the receiver only once.
     */
    private boolean registered;

    public HomeListener(Context context) {
        // The application context keeps the receiver from holding an activity; the given context
        // is used only if getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerListener() {
        if (registered) return;
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        registered = true;
    }
}
