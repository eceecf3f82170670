/*
 * Fills ShareDialog's view fields from the inflated layout by id and sends close-icon clicks to
 * onViewClicked. unbind reverses this by nulling every field and removing the click listener. Each
 * lookup goes through Butter Knife's required-view helpers, which throw if an id is missing or the
 * view has the wrong type.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaojijia.shenzhen.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    /**
     * Kept only so unbind can detach the listener from the close icon.
     */
    private View closeView;

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        target.llDy = Utils.findRequiredViewAsType(source, R.id.rt, "field 'llDy'", LinearLayout.class);
        target.llDyHaoYou = Utils.findRequiredViewAsType(source, R.id.ru, "field 'llDyHaoYou'", LinearLayout.class);
        // A single lookup serves as both the ivClose field and the click source.
        // DebouncingOnClickListener drops rapid repeated taps, so one quick double tap calls
        // onViewClicked only once.
        view = Utils.findRequiredView(source, R.id.o4, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.o4, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.aa1, "field 'tvShareTitle'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.fr, "field 'llContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llDy = null;
        target.llDyHaoYou = null;
        target.ivClose = null;
        target.tvShareTitle = null;
        target.llContainer = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
