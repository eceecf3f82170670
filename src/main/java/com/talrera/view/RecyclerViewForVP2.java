package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical RecyclerView inside a ViewPager2: a mostly vertical drag scrolls the list while it
 * can scroll that way, any other drag is left to the pager.
 */
public class RecyclerViewForVP2 extends RecyclerView {
    private float downX, downY;

    public RecyclerViewForVP2(Context context) {
        super(context);
    }

    public RecyclerViewForVP2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewForVP2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                boolean vertical = Math.abs(dy) > Math.abs(dx);
                getParent().requestDisallowInterceptTouchEvent(vertical && canScrollVertically(dy > 0 ? -1 : 1));
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
