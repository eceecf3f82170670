package com.talrera.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes in an activity, from how much of the window the
 * visible frame gives up.
 */
public class SoftInputHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardListener {
        void onKeyboard(boolean open, int height);
    }

    private final View rootView;
    private OnKeyboardListener listener;
    private boolean open;
    private int height;

    public SoftInputHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    /**
     * Starts watching the window; the listener hears every change of state or height.
     */
    public void setKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (listener != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int total = rootView.getRootView().getHeight();
        int covered = total - visible.bottom;
        // Navigation bars cover less than a quarter of the window; a keyboard covers more.
        boolean nowOpen = covered > total / 4;
        int nowHeight = nowOpen ? covered : 0;
        if (nowOpen != open || nowHeight != height) {
            open = nowOpen;
            height = nowHeight;
            if (listener != null) {
                listener.onKeyboard(open, height);
            }
        }
    }
}
