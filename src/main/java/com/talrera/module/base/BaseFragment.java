/*
 * Base fragment that builds its view from a ViewBinding or a layout id, binds ButterKnife, and for
 * subclasses implementing BaseView creates the Retrofit model and the presenter and links them
 * through setMV. The order of lifecycle calls matters: onCreateView sets up the view and the MVP
 * objects, onViewCreated wires an optional toolbar, and onActivityCreated then calls initData, so
 * mModel and mPresenter are already set when initData runs.
 */
package com.talrera.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.chaojijia.shenzhen.R;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.module.app.App;
import com.talrera.util.InstanceUtil;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<M, P extends BasePresenter> extends Fragment {

    protected Activity fragmentActivity;
    protected boolean isNeedButterKnife = true;
    protected boolean isNeedRecyclerView = false;
    public View myView;

    protected M mModel;
    protected P mPresenter;

    public View getMyView() {
        return myView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // getViewBing is called twice and the root is taken from the second result; a null return
        // instead inflates the setContentView() layout without attaching it to container.
        if (null != getViewBing()) {
            view = getViewBing().getRoot();
        } else {
            view = inflater.inflate(setContentView(), container, false);
        }

        if (isNeedButterKnife) {
            ButterKnife.bind(this, view);
        }

        initMVP();
        myView = view;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only layouts that contain this id get a toolbar. The host is then cast to
        // AppCompatActivity without a check, and tapping the navigation button finishes that
        // activity.
        Toolbar toolbar = view.findViewById(R.id.a5_);
        if (toolbar != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            toolbar.setNavigationOnClickListener(view12 -> activity.finish());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 初始化MVP
     */
    protected void initMVP() {
        if (this instanceof BaseView) {
            // The model interface is taken from the first type argument of the direct superclass,
            // so the subclass must extend BaseFragment directly with concrete type arguments, or
            // the ParameterizedType cast fails.
            mModel = (M) App.mallRetrofit.create((Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            // setMV receives the host activity as its context and runs only when InstanceUtil
            // returns a non-null presenter.
            mPresenter = (P) InstanceUtil.getInstance(this, 1);
            if (null != mPresenter) {
                mPresenter.setMV(getActivity(), mModel, this);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fragmentActivity = activity;
    }

    protected ViewBinding getViewBing() {
        return null;
    }

    protected abstract int setContentView();

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void show(View... v) {
        for (View view : v) {
            if (view != null) view.setVisibility(View.VISIBLE);
        }
    }

    protected void hide(View... v) {
        for (View view : v) {
            if (view != null) view.setVisibility(View.GONE);
        }
    }

    protected void invisiable(View... v) {
        for (View view : v) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public View findViewById(int id) {
        // Goes through getView(), so it works only while the fragment's view exists.
        return getView().findViewById(id);
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    public void showLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
    }

    public void dismissLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingProgress();
        }
    }


    public boolean equalType(DollTypeItemInfo info) {
        return false;
    }
}
