/*
 * Binds the dialog_compose_success layout, a ConstraintLayout root with nine child views that
 * include a Lottie animation view, a FrameAnimiImage and a nested ConstraintLayout. The inflate
 * overloads build the tree and call bind, which resolves the nine ids in order and builds the
 * binding only once all are found; otherwise it throws naming the first absent id.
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
import com.talrera.view.FrameAnimiImage;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogComposeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView base;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final FrameAnimiImage ivAnimGuang;

  @NonNull
  public final ImageView ivImgBg;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The binding only finds this view and starts no animation; playback is up to the caller.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final ShapeText tvSure;

  private DialogComposeSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CusImageView civImg, @NonNull ConstraintLayout clImg,
      @NonNull FrameAnimiImage ivAnimGuang, @NonNull ImageView ivImgBg, @NonNull ImageView ivTitle,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvDollName,
      @NonNull ShapeText tvSure) {
    this.root = rootView;
    this.base = base;
    this.civImg = civImg;
    this.clImg = clImg;
    this.ivAnimGuang = ivAnimGuang;
    this.ivImgBg = ivImgBg;
    this.ivTitle = ivTitle;
    this.lottieView = lottieView;
    this.tvDollName = tvDollName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogComposeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComposeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the only attachment is the addView below, done when
    // attachToParent is true and needing a parent then.
    View root = inflater.inflate(R.layout.dialog_compose_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComposeSuccessBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // A break from any step below skips the constructor and lands on the exception, with id set to
    // the last one tried; for example, it is R.id.iv_img_bg when base through iv_anim_guang were
    // found and iv_img_bg was not.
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

      id = R.id.cl_img;
      ConstraintLayout clImg = rootView.findViewById(id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_anim_guang;
      FrameAnimiImage ivAnimGuang = rootView.findViewById(id);
      if (ivAnimGuang == null) {
        break missingId;
      }

      id = R.id.iv_img_bg;
      ImageView ivImgBg = rootView.findViewById(id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = rootView.findViewById(id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // findViewById casts to the declared type, so if tv_sure were some other kind of view this
      // assignment would throw ClassCastException rather than take the missing-id path.
      ShapeText tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogComposeSuccessBinding((ConstraintLayout) rootView, base, civImg, clImg,
          ivAnimGuang, ivImgBg, ivTitle, lottieView, tvDollName, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
