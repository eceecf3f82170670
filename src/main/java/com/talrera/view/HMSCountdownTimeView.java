/*
 * Renders a remaining duration as zero-padded hours, minutes and seconds, and refreshes it from an
 * Android CountDownTimer. start owns the single timer field and cancels the previous timer before
 * creating a new one. Detaching cancels it, so no later tick updates a view that has left the
 * window.
 */
package com.talrera.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Shows the time left as HH:MM:SS and counts it down once a second, stopping at 00:00:00. */
public class HMSCountdownTimeView extends AppCompatTextView {
    private CountDownTimer timer;

    public HMSCountdownTimeView(Context context) {
        super(context);
    }

    public HMSCountdownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HMSCountdownTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts counting down from leftMillis, replacing any countdown already running. */
    public void start(long leftMillis) {
        if (timer != null) timer.cancel();
        // Sets the full time at once, so the text is right before the timer delivers its first
        // tick.
        show(leftMillis);
        timer = new CountDownTimer(leftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 59,001 ms shows 00:01:00 and only 0 ms shows 00:00:00.
        // For example, 3,725,000 ms gives 3725 s, shown as 01:02:05.
        long secs = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }
}
