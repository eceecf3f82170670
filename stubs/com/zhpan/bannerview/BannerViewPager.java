// Stand-in for BannerViewPager 3.x: com.zhpan.bannerview.BannerViewPager.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.List;

/**
 * Banner over a ViewPager2: setAdapter, then create/refreshData with the items. While attached it
 * turns to the next page every interval (after the last: the first) and keeps its indicator on the
 * current page.
 */
public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private DrawableIndicator mIndicator;
    private boolean mAutoPlay = true;
    private int mInterval = 3000;
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                // From the last page, next equals count, so the pager jumps to page 0 without
                // animation; the library's looping banner keeps scrolling forward instead.
                mViewPager.setCurrentItem(next % count, next < count);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) mIndicator.onPageSelected(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public BannerViewPager<T> setIndicatorView(DrawableIndicator indicator) {
        mIndicator = indicator;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void create(List<T> data) {
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        mAdapter.setData(data);
        if (mIndicator != null) mIndicator.setPageSize(mAdapter.getItemCount());
        mViewPager.setCurrentItem(0, false);
        if (mIndicator != null) mIndicator.onPageSelected(0);
        startLoop();
    }

    public List<T> getData() {
        return mAdapter.getData();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    public void startLoop() {
        stopLoop();
        if (mAutoPlay && isAttachedToWindow()) mHandler.postDelayed(mLoop, mInterval);
    }

    public void stopLoop() {
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
