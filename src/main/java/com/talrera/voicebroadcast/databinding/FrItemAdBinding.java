/*
 * Binds the fr_item_ad layout to its ConstraintLayout root and a single required CusImageView,
 * civImg. inflate builds the tree and passes it to bind, which either returns the binding or
 * throws NullPointerException naming civ_img when that view is missing.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class FrItemAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civImg;

  /**
   * Stores the references only; instances come solely from bind.
   */
  private FrItemAdBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civImg) {
    this.rootView = rootView;
    this.civImg = civImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; attachment happens below, so bind gets the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fr_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrItemAdBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.civ_img;
      CusImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FrItemAdBinding((ConstraintLayout) rootView, civImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
