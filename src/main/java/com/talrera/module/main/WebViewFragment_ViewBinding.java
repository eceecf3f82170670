/*
 * Looks up WebViewFragment's five views in the inflated layout and assigns them to the fragment's
 * fields, and unbind sets those fields back to null. The constructor must run after the fragment's
 * view exists. Unbind may run only once per binding.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaojijia.shenzhen.R;
import com.talrera.view.AutoToolbar;
import com.tencent.smtt.sdk.WebView;

/** ButterKnife binding of WebViewFragment's @BindView fields (what butterknife-compiler writes). */
public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.no_net = Utils.findRequiredViewAsType(source, R.id.v8, "field 'no_net'", ConstraintLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ad8, "field 'mWebView'", WebView.class);
    // The title and back-button ids come from the com.dorsavik.minisdk R class, so the layout must
    // contain views with those ids.
    target.tv_title = Utils.findRequiredViewAsType(source, com.dorsavik.minisdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, com.dorsavik.minisdk.R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.ya, "field 'rlHead'", AutoToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // target also serves as the bound flag: it is cleared before the fields, so a second unbind
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_net = null;
    target.mWebView = null;
    target.tv_title = null;
    target.iv_back = null;
    target.rlHead = null;
  }
}
