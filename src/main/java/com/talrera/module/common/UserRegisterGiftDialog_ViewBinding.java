/*
 * Binds UserRegisterGiftDialog's image and two coin text fields by id and sends image clicks to
 * onViewClicked. unbind nulls all three fields and removes the listener. A missing or mistyped
 * view makes Butter Knife's helpers throw.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaojijia.shenzhen.R;

public class UserRegisterGiftDialog_ViewBinding implements Unbinder {
    private UserRegisterGiftDialog target;

    private View baseView;

    @UiThread
    public UserRegisterGiftDialog_ViewBinding(final UserRegisterGiftDialog target, View source) {
        this.target = target;

        View view;
        // The image serves as both the base field and the click source. DebouncingOnClickListener
        // drops rapid repeated taps, so the live room is not opened twice by a double tap.
        view = Utils.findRequiredView(source, R.id.ci, "field 'base' and method 'onViewClicked'");
        target.base = Utils.castView(view, R.id.ci, "field 'base'", ImageView.class);
        baseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.a6o, "field 'tvCoin'", TextView.class);
        target.tvTitleCoin = Utils.findRequiredViewAsType(source, R.id.aas, "field 'tvTitleCoin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRegisterGiftDialog target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.base = null;
        target.tvCoin = null;
        target.tvTitleCoin = null;

        baseView.setOnClickListener(null);
        baseView = null;
    }
}
