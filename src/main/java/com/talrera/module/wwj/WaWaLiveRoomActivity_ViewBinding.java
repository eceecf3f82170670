/*
 * Binds the live room activity's views: it finds the five required views by id and stores them in
 * the activity's fields, failing if any is missing; unbind sets those fields back to null.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaojijia.shenzhen.R;

public class WaWaLiveRoomActivity_ViewBinding implements Unbinder {
  private WaWaLiveRoomActivity target;

  @UiThread
  public WaWaLiveRoomActivity_ViewBinding(WaWaLiveRoomActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaWaLiveRoomActivity_ViewBinding(WaWaLiveRoomActivity target, View source) {
    this.target = target;

    // tvLoadingGame is stored as a plain View, so no cast is needed.
    target.tvLoadingGame = Utils.findRequiredView(source, R.id.a8w, "field 'tvLoadingGame'");
    target.ivLoadingGame = Utils.findRequiredViewAsType(source, R.id.pa, "field 'ivLoadingGame'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.a8v, "field 'tvLoading'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ad0, "field 'viewPager'", ViewPager2.class);
    target.ivGesture = Utils.findRequiredViewAsType(source, R.id.ol, "field 'ivGesture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaLiveRoomActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadingGame = null;
    target.ivLoadingGame = null;
    target.tvLoading = null;
    target.viewPager = null;
    target.ivGesture = null;
  }
}
