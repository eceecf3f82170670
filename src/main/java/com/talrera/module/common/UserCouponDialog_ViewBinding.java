/*
 * Binds UserCouponDialog's five text fields by id and sends clicks on the a90 view to
 * onViewClicked; unbind nulls the fields and removes that listener. The imported R belongs to the
 * mini SDK, so tv_title resolves there, while the other ids are written with the app's full R
 * class name. Missing or mistyped views make the required-view helpers throw.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsavik.minisdk.R;

public class UserCouponDialog_ViewBinding implements Unbinder {
    private UserCouponDialog target;

    /**
     * Kept only so unbind can detach the listener from the a90 view.
     */
    private View clickView;

    @UiThread
    public UserCouponDialog_ViewBinding(final UserCouponDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle =  Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSpContent = Utils.findRequiredViewAsType(source, com.chaojijia.shenzhen.R.id.aa9, "field 'tvSpContent'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, com.chaojijia.shenzhen.R.id.a6o, "field 'tvCoin'", TextView.class);
        target.tvCouponRule = Utils.findRequiredViewAsType(source, com.chaojijia.shenzhen.R.id.a71, "field 'tvCouponRule'", TextView.class);
        target.tvDeadTime = Utils.findRequiredViewAsType(source, com.chaojijia.shenzhen.R.id.a78, "field 'tvDeadTime'", TextView.class);
        // a90 has a click method but no field, so the view is stored only in clickView.
        // DebouncingOnClickListener drops rapid repeated taps.
        view = Utils.findRequiredView(source, com.chaojijia.shenzhen.R.id.a90, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCouponDialog target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSpContent = null;
        target.tvCoin = null;
        target.tvCouponRule = null;
        target.tvDeadTime = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
