/*
 * Binds AgreementWebActivity's title bar, WebView and loading view by id and clears them on
 * unbind, following the ButterKnife Unbinder pattern. Binding must happen after the content view
 * is set, because the one-argument constructor looks views up through the window's decor view.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaojijia.shenzhen.R;
import com.talrera.view.NewTitleBar;
import com.tencent.smtt.sdk.WebView;

public class AgreementWebActivity_ViewBinding implements Unbinder {
  private AgreementWebActivity target;

  @UiThread
  public AgreementWebActivity_ViewBinding(AgreementWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementWebActivity_ViewBinding(AgreementWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change fails at bind time rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.a55, "field 'titleBar'", NewTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.ad8, "field 'webView'", WebView.class);
    target.gif_loading = Utils.findRequiredView(source, R.id.ly, "field 'gif_loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementWebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
    target.gif_loading = null;
  }
}
