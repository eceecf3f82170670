/*
 * Keeps 30 flakes in parallel arrays. onSizeChanged scatters them over the height, and each onDraw
 * draws every flake, moves it down by its speed and schedules the next frame while the view is
 * shown. Becoming visible again restarts this loop.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Draws flakes falling from the top while the view is shown; each flake that leaves the bottom
 * starts again at the top at a new place.
 */
public class FallingView extends View {
    private static final int COUNT = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    /**
     * The same index across the four arrays describes one flake: centre, fall per frame and
     * radius.
     */
    private final float[] x = new float[COUNT], y = new float[COUNT], speed = new float[COUNT], size = new float[COUNT];

    public FallingView(Context context) {
        this(context, null);
    }

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xCCFFFFFF);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < COUNT; i++) {
            reset(i);
            // reset puts y at 0, so it is overwritten here with a random height; otherwise the
            // first frame would start as a line along the top.
            y[i] = random.nextFloat() * h;
        }
    }

    private void reset(int i) {
        float density = getResources().getDisplayMetrics().density;
        x[i] = random.nextFloat() * getWidth();
        y[i] = 0;
        // Radius from 1.5 to 4 dp and speed from 1 to 4 dp per frame, so the fall speed follows
        // the frame rate.
        size[i] = (1.5f + random.nextFloat() * 2.5f) * density;
        speed[i] = (1 + random.nextFloat() * 3) * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) return;
        for (int i = 0; i < COUNT; i++) {
            canvas.drawCircle(x[i], y[i], size[i], paint);
            y[i] += speed[i];
            // A flake restarts only once its top edge has passed the bottom, that is when y minus
            // radius exceeds the height.
            if (y[i] - size[i] > getHeight()) reset(i);
        }
        // When the view is not shown, no frame is scheduled; onVisibilityChanged restarts the
        // loop.
        if (isShown()) postInvalidateOnAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) invalidate();
    }
}
