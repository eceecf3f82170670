/*
 * Wraps the root of the ac_mini_dialog layout, which has no child views to bind. The inflate
 * overloads inflate the layout and pass the root to bind, and the binding exposes only getRoot.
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

public final class AcMiniDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AcMiniDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMiniDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMiniDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_mini_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMiniDialogBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear message before the cast. Without it, a null root would
    // pass through the cast and fail later, far from this call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the root element is not a ConstraintLayout.
    return new AcMiniDialogBinding((ConstraintLayout) rootView);
  }
}
