package com.talrera.module.base;

import androidx.viewbinding.ViewBinding;

/**
 * Activity whose content is the view binding VB: it is inflated on first use and handed to
 * BaseActivity as the content view.
 *
 * @param <VB> the binding of the screen's layout
 */
public abstract class BaseKotlinActivity<VB extends ViewBinding> extends BaseActivity<Object, BasePresenter> {

    private VB viewBinding;

    /**
     * The same binding on every call; null when the subclass names no binding class.
     */
    public VB getViewBinding() {
        if (viewBinding == null) {
            Class<?> cls = ViewBindings.bindingClass(getClass(), BaseKotlinActivity.class);
            if (cls != null) {
                viewBinding = ViewBindings.inflate(cls, getLayoutInflater(), null);
            }
        }
        return viewBinding;
    }

    @Override
    public ViewBinding getViewBing() {
        return getViewBinding();
    }

    /**
     * Only used when there is no binding.
     */
    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initData() {
    }
}
