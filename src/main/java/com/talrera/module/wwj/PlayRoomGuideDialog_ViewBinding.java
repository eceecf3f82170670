/*
 * Binds the guide dialog's views: the constructor finds the required img view, stores it in the
 * dialog's field and sends its clicks to onClick; unbind clears the field and the listener.
 */
package com.talrera.module.wwj;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.compose.R;

public class PlayRoomGuideDialog_ViewBinding implements Unbinder {
  private PlayRoomGuideDialog target;

  private View imgView;

  @UiThread
  public PlayRoomGuideDialog_ViewBinding(final PlayRoomGuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // The debouncing listener drops a click that closely follows another, so a double tap cannot
    // skip guide images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayRoomGuideDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    imgView.setOnClickListener(null);
    imgView = null;
  }
}
