package com.talrera.module.refresh;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.BasePresenter;

/**
 * A list page that loads through request(): once when it is set up, and again on every
 * onRefresh, for example a pull on a refresh layout in its view. Subclasses make their own view.
 */
public abstract class RefreshFragment extends BaseFragment<Object, BasePresenter> {

    private RefreshLayout refreshLayout;

    public RefreshFragment() {
        isNeedButterKnife = false;
    }

    /**
     * Sends the list request; its callback calls finishRefresh.
     */
    protected abstract void request();

    public void onRefresh() {
        request();
    }

    /**
     * Stops the pull-to-refresh indicator, if the view has one.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Events of subclasses that register with EventBus.
     */
    public void onEventMainThread(MsgEvent msg) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = findRefreshLayout(view);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> onRefresh());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData has run in super, so the first page can load now.
        onRefresh();
    }

    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    private static RefreshLayout findRefreshLayout(View view) {
        if (view instanceof RefreshLayout) return (RefreshLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RefreshLayout found = findRefreshLayout(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
