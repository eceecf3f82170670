package com.talrera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A View on a shape background: a plain colour background from the layout becomes the shape's
 * fill, and setGradientColor paints a gradient instead.
 */
public class ShapeView extends View {
    private final GradientDrawable shape = new GradientDrawable();

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable bg = getBackground();
        shape.setColor(bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0);
        setBackground(shape);
    }

    /**
     * colors is a comma-separated list such as "#FF5656,#FF9B6F"; the gradient runs left to right
     * when horizontal, else top to bottom. A single colour fills the shape plainly.
     */
    public void setGradientColor(String colors, boolean horizontal) {
        String[] parts = colors.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) values[i] = Color.parseColor(parts[i].trim());
        if (values.length == 1) {
            shape.setColor(values[0]);
            return;
        }
        shape.setOrientation(horizontal ? GradientDrawable.Orientation.LEFT_RIGHT
                : GradientDrawable.Orientation.TOP_BOTTOM);
        shape.setColors(values);
    }
}
