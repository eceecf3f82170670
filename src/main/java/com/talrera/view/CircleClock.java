/*
 * Counts leftSecs down with the tick runnable, posted on the view every 1000 ms. Each tick redraws
 * the view, and the tick that reaches 0 calls the finish listener and posts no further ticks.
 * onDraw sweeps the ring clockwise from the top by leftSecs out of max. Detaching removes any
 * pending tick.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round countdown: a ring whose arc shrinks with the seconds left out of max, with the seconds
 * written in the middle. start() counts down once a second and tells the finish listener at 0.
 */
public class CircleClock extends View {
    public interface OnTimeFinishListener {
        void onTimeFinish();
    }

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * setMax keeps this at least 1, so the division in onDraw never divides by zero.
     */
    private int max = 1;
    private int leftSecs;
    private OnTimeFinishListener finishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick with nothing left, such as start after setLeftSecs(0), does nothing and does
            // not call the listener.
            if (leftSecs <= 0) return;
            leftSecs--;
            invalidate();
            if (leftSecs > 0) {
                postDelayed(this, 1000);
            } else if (finishListener != null) {
                finishListener.onTimeFinish();
            }
        }
    };

    public CircleClock(Context context) {
        this(context, null);
    }

    public CircleClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3 * density);
        ring.setStrokeCap(Paint.Cap.ROUND);
        ring.setColor(0xFFFFC633);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setLeftSecs(int leftSecs) {
        // Setting the seconds posts no tick; start is needed. A value above max is allowed, and
        // the arc is clamped.
        this.leftSecs = leftSecs;
        invalidate();
    }

    public void setTimeFinishListener(OnTimeFinishListener listener) {
        finishListener = listener;
    }

    /** Starts (or restarts) the countdown from the seconds now left. */
    public void start() {
        // Removing first means repeated start calls leave a single pending tick instead of several
        // that would count faster.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Reattaching does not resume the countdown until start is called again.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ring.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // For max 10 and 4 left, the sweep is 144 degrees clockwise from -90, the top. Seconds
        // above max draw the full circle.
        canvas.drawArc(bounds, -90, 360f * Math.min(leftSecs, max) / max, false, ring);
        // Moving the baseline by half of ascent plus descent centres the digits vertically.
        float y = getHeight() / 2f - (text.descent() + text.ascent()) / 2;
        canvas.drawText(String.valueOf(leftSecs), getWidth() / 2f, y, text);
    }
}
