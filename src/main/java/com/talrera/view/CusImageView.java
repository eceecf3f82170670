/*
 * Dims the image to 70% opacity while a clickable view is pressed, and restores full opacity on
 * any other state.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that dims while pressed when it is clickable. */
public class CusImageView extends AppCompatImageView {

    public CusImageView(Context context) {
        super(context);
    }

    public CusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable state change, including release, so it overwrites any alpha set
        // from outside.
        setAlpha(isPressed() && isClickable() ? 0.7f : 1f);
    }
}
