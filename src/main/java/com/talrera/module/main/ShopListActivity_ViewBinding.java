/*
 * Binds ShopListActivity's RecyclerView and title TextView by id and clears both on unbind;
 * lookups go through the decor view unless a root view is given.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaojijia.shenzhen.R;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.yo, "field 'rv'", RecyclerView.class);
    // The title id belongs to the com.dorsavik.minisdk resources, so the activity layout must
    // contain a TextView with that library id.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.dorsavik.minisdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
  }
}
