/*
 * Finds an AnimationDrawable, preferring the image over the background, restarts it on request and
 * stops it when the view is detached.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that plays its frame animation (an animation-list image or background) on demand. */
public class FrameAnimiImage extends AppCompatImageView {

    public FrameAnimiImage(Context context) {
        super(context);
    }

    public FrameAnimiImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameAnimiImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Restarts the frame animation from its first frame. */
    public void startAnimation() {
        // Falls back to the background when the image is not an AnimationDrawable; when neither is
        // one, nothing happens.
        Drawable d = getDrawable() instanceof AnimationDrawable ? getDrawable() : getBackground();
        if (d instanceof AnimationDrawable) {
            AnimationDrawable frames = (AnimationDrawable) d;
            // AnimationDrawable.start does nothing while it is already running, so stopping first
            // makes start begin again at frame 0.
            frames.stop();
            frames.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable d = getDrawable() instanceof AnimationDrawable ? getDrawable() : getBackground();
        // Not restarted on reattach; startAnimation must be called again.
        if (d instanceof AnimationDrawable) ((AnimationDrawable) d).stop();
        super.onDetachedFromWindow();
    }
}
