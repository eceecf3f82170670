package com.talrera.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.ButterKnife;

/**
 * Dialog built from a layout resource whose views ButterKnife binds to the subclass's fields.
 */
public abstract class CompatDialog extends ExposedDialogFragment {

    @LayoutRes
    protected abstract int getLayoutResource();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The host activity's loading view, when the host is a BaseActivity.
     */
    public void showLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).showLoadingProgress();
        }
    }

    public void dismissLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).dismissLoadingProgress();
        }
    }
}
