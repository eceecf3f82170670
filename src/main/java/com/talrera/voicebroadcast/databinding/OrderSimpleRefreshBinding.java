/*
 * Binds the order_simple_refresh layout, which must hold a RecyclerView with id recycle under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind either returns the
 * binding with that list set or throws a NullPointerException naming the missing id. The binding
 * only locates the list; adapters and data are set by its user.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

/**
 * Binds R.layout.order_simple_refresh: one order list. The field is set once in bind and is never
 * null.
 */
public final class OrderSimpleRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.recycle; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recycle;

  private OrderSimpleRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSimpleRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSimpleRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_simple_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSimpleRefreshBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new OrderSimpleRefreshBinding((ConstraintLayout) rootView, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
