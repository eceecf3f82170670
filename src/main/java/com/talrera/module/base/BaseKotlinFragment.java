package com.talrera.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment whose view is the view binding VB, inflated anew for every view the fragment creates.
 *
 * @param <VB> the binding of the fragment's layout
 */
public abstract class BaseKotlinFragment<VB extends ViewBinding> extends BaseFragment<Object, BasePresenter> {

    /**
     * The host activity, set on attach.
     */
    protected FragmentActivity fragmentActivity;

    private VB viewBinding;

    public BaseKotlinFragment() {
        isNeedButterKnife = false;
    }

    /**
     * The binding of the current (or last) view; null before onCreateView.
     */
    public VB getViewBinding() {
        return viewBinding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<?> cls = ViewBindings.bindingClass(getClass(), BaseKotlinFragment.class);
        if (cls != null) {
            viewBinding = ViewBindings.inflate(cls, inflater, container);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected ViewBinding getViewBing() {
        return viewBinding;
    }

    /**
     * Only used when there is no binding.
     */
    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    protected void initData() {
    }
}
