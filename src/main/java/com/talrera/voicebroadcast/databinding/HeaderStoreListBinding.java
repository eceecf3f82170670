/*
 * Wraps the root of the header_store_list layout, which must be a ConstraintLayout, and exposes no
 * child views; both inflate overloads end in bind, which only checks the root for null and casts
 * it.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class HeaderStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HeaderStoreListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the parent supply layout params, and the
    // inflater returns the inflated view instead of the parent; attaching is then done here only
    // on request.
    View root = inflater.inflate(R.layout.header_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStoreListBinding bind(@NonNull View rootView) {
    // A null root stops here, so no binding is ever built around a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderStoreListBinding((ConstraintLayout) rootView);
  }
}
