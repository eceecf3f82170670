/*
 * Binds the item_dolls_recommend layout, which holds only a CusImageView and a status ImageView
 * under a ConstraintLayout root. Every inflate call ends in bind, which checks civ_img and then
 * iv_status and throws on whichever is absent first.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class ItemDollsRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView ivStatus;

  private ItemDollsRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView civImg, @NonNull ImageView ivStatus) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDollsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDollsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params here. It is attached only by the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dolls_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDollsRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, civ_img is checked first and is the one reported.
      id = R.id.civ_img;
      CusImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ConstraintLayout.
      return new ItemDollsRecommendBinding((ConstraintLayout) rootView, civImg, ivStatus);
    }
    // id holds whichever lookup last failed, and its resource name is put into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
