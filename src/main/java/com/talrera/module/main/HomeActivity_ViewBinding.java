/*
 * Looks up seven views of HomeActivity by id, from its decor view or from a given root view, and
 * stores them in the activity's fields. unbind sets those fields back to null and drops the
 * reference to the activity. Every lookup is required, so the activity's content must already be
 * inflated when the one-argument constructor runs.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.chaojijia.shenzhen.R;
import com.talrera.view.DisplayAdsView;
import com.talrera.view.FragmentTabHost;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.tabhost = Utils.findRequiredViewAsType(source, R.id.a3u, "field 'tabhost'", FragmentTabHost.class);
    // This id comes from the com.lihang library's resources rather than the app's, so the layout
    // must contain a FrameLayout carrying that library id.
    target.contentPanel = Utils.findRequiredViewAsType(source, com.lihang.R.id.contentPanel, "field 'contentPanel'", FrameLayout.class);
    target.dav = Utils.findRequiredViewAsType(source, R.id.hq, "field 'dav'", DisplayAdsView.class);
    target.lvLiveing = Utils.findRequiredViewAsType(source, R.id.st, "field 'lvLiveing'", LottieAnimationView.class);
    // Bound without a type check, so the field receives the view as a plain View whatever its
    // class.
    target.ivLive = Utils.findRequiredView(source, R.id.p7, "field 'ivLive'");
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.pu, "field 'ivPreview'", ImageView.class);
    target.ivLiveWhite = Utils.findRequiredViewAsType(source, R.id.p8, "field 'ivLiveWhite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Guards against unbinding twice; target is cleared first, so the fields below are nulled once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabhost = null;
    target.contentPanel = null;
    target.dav = null;
    target.lvLiveing = null;
    target.ivLive = null;
    target.ivPreview = null;
    target.ivLiveWhite = null;
  }
}
