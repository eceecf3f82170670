/*
 * Hosts a LoopViewPager that fills the frame and ties its automatic paging to the window:
 * attaching starts play, and detaching stops it before the frame itself detaches.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner frame around a LoopViewPager that turns its pages while the banner is on screen. */
public class MarketBannerView extends FrameLayout {
    private final LoopViewPager pager;

    public MarketBannerView(Context context) {
        this(context, null);
    }

    public MarketBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is created here, held privately and sized to fill the frame.
        pager = new LoopViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        pager.play();
    }

    @Override
    protected void onDetachedFromWindow() {
        pager.stop();
        super.onDetachedFromWindow();
    }
}
