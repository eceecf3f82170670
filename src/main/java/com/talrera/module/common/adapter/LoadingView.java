/*
 * Drives a load-more footer by switching the visibility of loading, retry and end-hint views found
 * inside a given container. Requests reach the OnLoadMoreListener only through requestLoadMore,
 * which ignores them while a load is in progress or after an end was reported. onLoadFinish clears
 * the in-progress flag and records whether the end was reached. Loads start when the container
 * attaches to a window, from onLoadMore, and from clicks on the retry view. setContent must run
 * before any method that touches the child views.
 */
package com.talrera.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chaojijia.shenzhen.R;

public class LoadingView implements View.OnClickListener {

    private boolean autoLoadMore = true;          // 允许自动加载
    private boolean justLoadOnce;           // 是否只加载一次

    /**
     * Set in requestLoadMore and cleared only in onLoadFinish, so a listener that never reports
     * back blocks all later requests.
     */
    private boolean loadingInProgress = false;
    private OnLoadMoreListener listener;    // 加载对应的监听
    private View contentView;
    private View loadingView;
    private View endHintView;
    private View retryView;                 // 重新加载

    /**
     * Set only by onLoadFinish; showEndHint changes visibility but leaves this flag alone.
     */
    private boolean endHintShown = false;

    private void requestLoadMore() {
        if (listener != null && !loadingInProgress && !endHintShown) {
            loadingInProgress = true;
            listener.onLoadMoreRequested();
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves every view null; setContent is required before onLoadMore, showEndHint or
     * onLoadFinish.
     */
    public LoadingView() {
    }

    public LoadingView(ViewGroup viewGroup, OnLoadMoreListener mListener) {
        setContent(viewGroup, mListener);
    }

    public View getView() {
        return contentView;
    }

    public OnLoadMoreListener getListener() {
        return listener;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    @Override
    public void onClick(View v) {
        // When justLoadOnce is set, a click on the retry view turns auto loading back on; every
        // click then retries.
        if (v.getId() == R.id.cy) {
            if (justLoadOnce) {
                autoLoadMore = true;
            }
        }
        onLoadMore();
    }

    public void onLoadFinish(boolean isSuccess) {
        onLoadFinish(isSuccess, false);
    }

    /**
     * 主动调用加载刷新
     */
    public void onLoadMore() {
        // Both hints are hidden first, so with auto loading off the footer shows none of its three
        // views.
        retryView.setVisibility(View.GONE);
        endHintView.setVisibility(View.GONE);
        if (autoLoadMore) {
            setLoadingVisible(true);
            requestLoadMore();
        } else {
            setLoadingVisible(false);
        }
    }

    /**
     * justLoadOnce is read only when the retry view is clicked.
     */
    public void setAutoLoadMore(boolean autoLoadMore, boolean justLoadOnce) {
        this.autoLoadMore = autoLoadMore;
        this.justLoadOnce = justLoadOnce;
    }

    public void setContent(ViewGroup viewGroup, OnLoadMoreListener mListener) {

        this.contentView = viewGroup;
        loadingView = viewGroup.findViewById(R.id.cx);
        retryView = viewGroup.findViewById(R.id.cy);
        endHintView = viewGroup.findViewById(R.id.ka);
        // Retry clicks route to onClick, which ends in onLoadMore.
        retryView.setOnClickListener(this);
        setOnLoadMoreListener(mListener);
        // Every attach with auto loading on asks for a load, but unlike onLoadMore it does not
        // make the loading view visible.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (autoLoadMore) {
                    retryView.setVisibility(View.GONE);
                    requestLoadMore();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stops any running animation on the loading view while the container is off
                // screen.
                loadingView.clearAnimation();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mListener) {
        this.listener = mListener;
    }

    /**
     * 展示结束标记view
     */
    public void showEndHint() {
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        endHintView.setVisibility(View.VISIBLE);
    }

    /**
     * 当加载完成
     *
     * @param isSuccess 是否加载成功
     * @param endHint   是否显示结束标记
     */
    public void onLoadFinish(boolean isSuccess, boolean endHint) {
        // Cleared before the views change, so the listener may request the next page right away.
        loadingInProgress = false;
        if (!isSuccess) {
            setLoadingVisible(false);
            endHintView.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
        } else {
            if (endHint) {
                retryView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                endHintView.setVisibility(View.VISIBLE);
            }
        }

        // Stored whatever isSuccess is; while it stays true, requests are ignored until a later
        // onLoadFinish passes false.
        endHintShown = endHint;
    }
}
