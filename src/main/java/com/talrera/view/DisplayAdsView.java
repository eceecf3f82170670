/*
 * Watches touches through onInterceptTouchEvent, and takes over the gesture from its children once
 * the finger moves past touch slop. onTouchEvent then moves the view by translation, relative to
 * where the gesture started. A release after a drag slides it to the nearer side, and a release
 * without one calls performClick.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating ad holder: the user can drag it, and on release it slides to the nearer side edge of its
 * parent. A touch that does not move stays a click, for the child under it or else for this view.
 */
public class DisplayAdsView extends FrameLayout {
    private final int touchSlop;
    /**
     * Raw screen coordinates, because the view itself moves and coordinates relative to it would
     * shift under the finger.
     */
    private float downX, downY, startTx, startTy;
    private boolean dragging;

    public DisplayAdsView(Context context) {
        this(context, null);
    }

    public DisplayAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startTx = getTranslationX();
                startTy = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only decides whether to intercept; once true, the following moves arrive in
                // onTouchEvent.
                dragging = Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // When no child takes the down, the whole gesture comes here directly, so slop
                // must be checked here as well.
                if (!dragging) dragging = Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
                if (dragging) {
                    setTranslationX(startTx + ev.getRawX() - downX);
                    setTranslationY(startTy + ev.getRawY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) snapToEdge();
                else performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) snapToEdge();
                break;
        }
        // Returning true claims the down, so the later moves and the up come here.
        return true;
    }

    private void snapToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        float center = getX() + getWidth() / 2f;
        // For a parent 1080 wide and a view 200 wide at x 700, the centre is 800, past 540, so the
        // target is 880 and 180 is added to the translation.
        float targetX = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        // Only X is animated, so the view keeps the height where it was dropped. getX includes
        // translation, so targetX minus getX is the distance left to travel.
        animate().translationX(getTranslationX() + targetX - getX()).setDuration(200).start();
    }
}
