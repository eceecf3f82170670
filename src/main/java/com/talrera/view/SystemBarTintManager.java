/*
 * Keeps the window of the activity passed in and sets its status bar colour on request.
 */
package com.talrera.view;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Colours the status bar of one activity's window. */
public class SystemBarTintManager {
    private final Window window;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintColor(int color) {
        // The translucent-status flag must be cleared and the system-bar-background flag set, or
        // the window does not apply setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
