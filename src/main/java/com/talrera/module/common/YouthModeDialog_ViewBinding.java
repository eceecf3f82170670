/*
 * Binds YouthModeDialog's three text views from the given source view and routes clicks on the
 * mode and close views to its onClick. unbind reverses all of it. The constructor must run before
 * the dialog reads its view fields. unbind works once: it clears target first, so a second call
 * throws IllegalStateException.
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

/**
 * butterknife生成
 */
public class YouthModeDialog_ViewBinding implements Unbinder {
  private YouthModeDialog target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set.
   */
  private View modeView;

  private View closeView;

  @UiThread
  public YouthModeDialog_ViewBinding(final YouthModeDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.chaojijia.shenzhen.R.id.a6s, "field 'tvContent'", TextView.class);
    View view;
    // One required lookup serves both the tvMode field and the click binding, so a missing view
    // fails with a message naming both.
    view = Utils.findRequiredView(source, com.chaojijia.shenzhen.R.id.a95, "field 'tvMode' and method 'onClick'");
    target.tvMode = Utils.castView(view, com.chaojijia.shenzhen.R.id.a95, "field 'tvMode'", TextView.class);
    modeView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a double tap cannot start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.chaojijia.shenzhen.R.id.aae, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthModeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind trips the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvMode = null;

    modeView.setOnClickListener(null);
    modeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
