/*
 * Replaces the view's background with one GradientDrawable whose fill comes from a plain colour
 * background in the layout. Its corner radius follows the height at each size change, and colour
 * changes go into that drawable instead of a new background.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose plain background colour is drawn as a pill: the corners are half the height.
 */
public class RoundTextView extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable bg = getBackground();
        // A background that is not a plain colour, or no background, gives fill 0, which is fully
        // transparent.
        shape.setColor(bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0);
        super.setBackground(shape);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Skipping super keeps the shape as the background; only its fill changes.
        shape.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height fully rounds the ends: a view 40 px tall gets a 20 px radius.
        shape.setCornerRadius(h / 2f);
    }
}
