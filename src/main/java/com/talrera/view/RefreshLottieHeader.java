/*
 * Implements a SmartRefreshLayout header as a centred square Lottie view. The layout drives it
 * through callbacks: onStartAnimator starts the looping animation and onFinish cancels it. The
 * other header callbacks keep SimpleComponent's behaviour.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.chaojijia.shenzhen.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header: a centred Lottie view (raw/refresh_header, a pulsing dot) that loops
 * while the layout refreshes and stops when the refresh finishes.
 */
public class RefreshLottieHeader extends SimpleComponent implements RefreshHeader {
    private final LottieAnimationView lottie;

    public RefreshLottieHeader(Context context) {
        this(context, null);
    }

    public RefreshLottieHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);
        lottie = new LottieAnimationView(context);
        lottie.setAnimation(R.raw.refresh_header);
        // INFINITE repeats the animation until onFinish calls cancelAnimation.
        lottie.setRepeatCount(LottieDrawable.INFINITE);
        // 48 dp square, for example 144 px at density 3.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(lottie, lp);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        lottie.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        lottie.cancelAnimation();
        // Returning 0 asks the layout to close the header with no extra delay once the animation
        // stops.
        return 0;
    }
}
