package com.talrera.util;

import android.view.View;
import android.view.Window;

/**
 * Status bar appearance.
 */
public class StatusBarUtil {

    /**
     * @param white true for light (white) status bar text over a dark screen
     */
    public static void setStatusBarTextColor(Window window, boolean white) {
        if (window == null) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (white) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
