/*
 * Binds the views of the dialog_catch_success layout to typed public fields, so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind searches for twelve child views by id in a fixed order and passes them with the root to the
 * private constructor only once all twelve are found. The first missing view ends the search with
 * a NullPointerException that names its id, so a returned binding never holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Only bind creates instances, since the constructor is private, and every field is final and set
 * once.
 */
public final class DialogCatchSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView base;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ConstraintLayout clFinal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final LottieAnimationView lottieCaidai;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final ShapeText stGiveUp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the views without checking them; the NonNull markers hold because bind rejects any null
   * before calling here.
   */
  private DialogCatchSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CusImageView civImg, @NonNull ConstraintLayout clFinal, @NonNull ImageView ivBack,
      @NonNull ImageView ivFront, @NonNull LottieAnimationView lottieBg,
      @NonNull LottieAnimationView lottieCaidai, @NonNull ShapeText negative,
      @NonNull ShapeText positive, @NonNull ShapeText stGiveUp, @NonNull TextView tvName,
      @NonNull TextView tvTips) {
    this.root = rootView;
    this.base = base;
    this.civImg = civImg;
    this.clFinal = clFinal;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.lottieBg = lottieBg;
    this.lottieCaidai = lottieCaidai;
    this.negative = negative;
    this.positive = positive;
    this.stGiveUp = stGiveUp;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the parent only supplies layout params;
    // attaching happens through the addView below, which needs a non-null parent whenever the flag
    // is true.
    View root = inflater.inflate(R.layout.dialog_catch_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatchSuccessBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed; with
    // every view present except tv_name, the eleventh step breaks with id equal to R.id.tv_name
    // and tv_tips is never searched.
    missingId: {
      id = R.id.base;
      ImageView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CusImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_final;
      ConstraintLayout clFinal = rootView.findViewById(id);
      if (clFinal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.lottie_bg;
      LottieAnimationView lottieBg = rootView.findViewById(id);
      if (lottieBg == null) {
        break missingId;
      }

      id = R.id.lottie_caidai;
      LottieAnimationView lottieCaidai = rootView.findViewById(id);
      if (lottieCaidai == null) {
        break missingId;
      }

      id = R.id.negative;
      ShapeText negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.st_give_up;
      ShapeText stGiveUp = rootView.findViewById(id);
      if (stGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast runs only after all children are found and throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogCatchSuccessBinding((ConstraintLayout) rootView, base, civImg, clFinal,
          ivBack, ivFront, lottieBg, lottieCaidai, negative, positive, stGiveUp, tvName, tvTips);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
