/*
 * Turns off all touch paging of a ViewPager by neither intercepting touches from its children nor
 * handling touches itself, so pages change only through setCurrentItem from code.
 */
package com.talrera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that the finger cannot swipe; its pages change only from code. */
public class NoScrollerPager extends ViewPager {

    public NoScrollerPager(Context context) {
        super(context);
    }

    public NoScrollerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every touch with the child views.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An unconsumed touch goes back up to the parent instead of dragging pages.
        return false;
    }
}
