package com.talrera.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a rounded solid background. The fill starts as the colour of a plain colour
 * background from the layout (transparent without one); the corners are half the height until
 * setRadius gives a radius.
 */
public class ShapeText extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();
    private float radius = -1;

    public ShapeText(Context context) {
        this(context, null);
    }

    public ShapeText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable bg = getBackground();
        shape.setColor(bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0);
        setBackground(shape);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        shape.setCornerRadius(radius);
    }

    public void setColor(int color) {
        shape.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (radius < 0) shape.setCornerRadius(h / 2f);
    }
}
