package com.talrera.compose.util;

import android.app.Activity;

/**
 * Hand-back from a pay step that needed the user's help (a notice dialog or the mini program) to
 * the pay flow that asked for it.
 */
public interface HelperAdapter {
    /**
     * The H5 Alipay middle page is back in front of the user.
     */
    void onAlipayHFMiddle(Activity activity);

    /**
     * The user pressed the dialog's centre button.
     */
    void onClickCenterButton();
}
