/*
 * Binds the fr_catch_layout view tree, whose ConstraintLayout root holds two CatchLayout children,
 * catch_1 and catch_2. inflate builds the tree and calls bind. bind looks up both children in
 * order and either builds the holder or throws, naming the first ID it could not find.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.module.wwj.CatchLayout;
import com.talrera.voicebroadcast.R;

public final class FrCatchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CatchLayout catch1;

  @NonNull
  public final CatchLayout catch2;

  /**
   * Only bind calls this, after both lookups succeeded, so neither field is ever null.
   */
  private FrCatchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CatchLayout catch1,
      @NonNull CatchLayout catch2) {
    this.rootView = rootView;
    this.catch1 = catch1;
    this.catch2 = catch2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrCatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrCatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent only as a source of layout params. A true attachToParent is handled
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_catch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrCatchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.catch_1;
      CatchLayout catch1 = rootView.findViewById(id);
      if (catch1 == null) {
        break missingId;
      }

      id = R.id.catch_2;
      CatchLayout catch2 = rootView.findViewById(id);
      if (catch2 == null) {
        break missingId;
      }

      return new FrCatchLayoutBinding((ConstraintLayout) rootView, catch1, catch2);
    }
    // If catch_1 is missing, id still equals R.id.catch_1 and catch_2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
