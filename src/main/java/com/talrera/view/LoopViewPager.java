package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A ViewPager that pages endlessly through a LoopAdapter and turns the page by itself between
 * play() and stop(). The adapter holds the pages as [last, p1..pn, first]; on reaching either copy
 * the pager jumps to the real page without animation.
 */
public class LoopViewPager extends ViewPager {
    private static final long INTERVAL_MS = 3000;
    private boolean playing;
    /** A MagicIndicator; it is told the real page through its public page callbacks, found by name. */
    private View indicator;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // A pager left on the trailing copy moves to its real page first.
                if (isLooping() && getCurrentItem() >= adapter.getCount() - 1) setCurrentItem(1, false);
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    /**
     * Adapter side of the loop: fillData builds the padded page list, getShowingCount is the number
     * of real pages.
     */
    public interface LoopAdapter<T> {
        int getCount();

        default void fillData(List<T> items, List<T> data) {
            items.clear();
            if (data == null || data.isEmpty()) return;
            if (data.size() > 1) items.add(data.get(data.size() - 1));
            items.addAll(data);
            if (data.size() > 1) items.add(data.get(0));
        }

        default int getShowingCount() {
            int count = getCount();
            return count > 1 ? count - 2 : count;
        }
    }

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                callIndicator("onPageScrolled", new Class<?>[]{int.class, float.class, int.class},
                        realPosition(position), offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                callIndicator("onPageSelected", new Class<?>[]{int.class}, realPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && isLooping()) {
                    int count = getAdapter().getCount();
                    if (getCurrentItem() == 0) setCurrentItem(count - 2, false);
                    else if (getCurrentItem() == count - 1) setCurrentItem(1, false);
                }
                callIndicator("onPageScrollStateChanged", new Class<?>[]{int.class}, state);
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (isLooping()) setCurrentItem(1, false);
    }

    public void play() {
        playing = true;
        removeCallbacks(next);
        postDelayed(next, INTERVAL_MS);
    }

    public void stop() {
        playing = false;
        removeCallbacks(next);
    }

    /** The indicator (a MagicIndicator) follows the real page from now on. */
    public void bindIndicator(View indicator) {
        this.indicator = indicator;
    }

    /** Tells the bound indicator's navigator that the page count changed, and the page shown. */
    public void notifyIndicator() {
        if (indicator == null) return;
        try {
            Object navigator = indicator.getClass().getMethod("getNavigator").invoke(indicator);
            if (navigator != null) navigator.getClass().getMethod("notifyDataSetChanged").invoke(navigator);
        } catch (ReflectiveOperationException ignored) {
            // an indicator without a navigator has nothing to refresh
        }
        callIndicator("onPageSelected", new Class<?>[]{int.class}, realPosition(getCurrentItem()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the pager pauses the automatic paging until it lifts.
        if (playing) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) removeCallbacks(next);
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) play();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        return getAdapter() instanceof LoopAdapter && getAdapter().getCount() > 1;
    }

    private int realPosition(int position) {
        if (!isLooping()) return position;
        int showing = getAdapter().getCount() - 2;
        return (position - 1 + showing) % showing;
    }

    private void callIndicator(String name, Class<?>[] types, Object... args) {
        if (indicator == null) return;
        try {
            indicator.getClass().getMethod(name, types).invoke(indicator, args);
        } catch (ReflectiveOperationException ignored) {
            // an indicator without this callback just does not follow it
        }
    }
}
