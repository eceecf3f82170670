/*
 * Binds the six views of the dialog_navigation layout to typed, final fields on one object. Both
 * inflate and a direct call to bind lead to the same checked lookup. It walks the ids from iv_back
 * to tv_take_taxi in order, stops at the first absent id and throws with its name, and otherwise
 * builds the instance around the ConstraintLayout root.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talrera.voicebroadcast.R;

public final class DialogNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ShapeableImageView comes from the Material Components library; the lookup is assigned to this
   * type, so a plain ImageView under iv_top_image would fail with ClassCastException in bind.
   */
  @NonNull
  public final ShapeableImageView ivTopImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTakeTaxi;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private DialogNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivTopImage, @NonNull TextView tvAddress,
      @NonNull TextView tvNavigation, @NonNull TextView tvShop, @NonNull TextView tvTakeTaxi) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTopImage = ivTopImage;
    this.tvAddress = tvAddress;
    this.tvNavigation = tvNavigation;
    this.tvShop = tvShop;
    this.tvTakeTaxi = tvTakeTaxi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; passing true would make it return parent
    // instead of the layout root, and bind would then search from the wrong view and cast that
    // view to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      ShapeableImageView ivTopImage = rootView.findViewById(id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_navigation;
      TextView tvNavigation = rootView.findViewById(id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_take_taxi;
      TextView tvTakeTaxi = rootView.findViewById(id);
      if (tvTakeTaxi == null) {
        break missingId;
      }

      return new DialogNavigationBinding((ConstraintLayout) rootView, ivBack, ivTopImage, tvAddress,
          tvNavigation, tvShop, tvTakeTaxi);
    }
    // Converts the stored id to its resource name, so a missing tv_shop is reported by name and
    // not as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
