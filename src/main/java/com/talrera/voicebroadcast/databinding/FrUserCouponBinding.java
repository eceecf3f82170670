/*
 * Gives typed access to the children of the fr_user_coupon layout under a ConstraintLayout root:
 * three ImageViews, one androidx.legacy Space and seven TextViews. The constructor is private, so
 * instances come only from inflate or bind. Every field is non-null once construction succeeds.
 * bind checks the eleven ids in field order and turns the first absent one into a
 * NullPointerException carrying its resource name.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class FrUserCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * base is an ImageView here, while FrShowboxBinding and FrShowboxItemBinding bind R.id.base as a
   * ShapeView. The id constant is the same; only the view type each layout must use for it
   * differs.
   */
  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCouponRule;

  @NonNull
  public final TextView tvDeadTime;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvSpContent;

  @NonNull
  public final TextView tvTitle;

  private FrUserCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView close, @NonNull ImageView ivCoupon, @NonNull Space space,
      @NonNull TextView tvCoin, @NonNull TextView tvCoinName, @NonNull TextView tvCouponRule,
      @NonNull TextView tvDeadTime, @NonNull TextView tvLook, @NonNull TextView tvSpContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivCoupon = ivCoupon;
    this.space = space;
    this.tvCoin = tvCoin;
    this.tvCoinName = tvCoinName;
    this.tvCouponRule = tvCouponRule;
    this.tvDeadTime = tvDeadTime;
    this.tvLook = tvLook;
    this.tvSpContent = tvSpContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without LayoutParams from a parent. The caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_user_coupon, parent, false);
    // addView is called after inflation, instead of letting inflate attach, so the view passed to
    // bind is the coupon layout's root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrUserCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its lookup so the exit path below can report it. With all
    // views present, the code runs through eleven lookups and reaches the constructor call. If
    // tv_dead_time is the first one absent, seven lookups have succeeded and the exception names
    // tv_dead_time.
    missingId: {
      id = R.id.base;
      ImageView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = rootView.findViewById(id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      TextView tvCouponRule = rootView.findViewById(id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_dead_time;
      TextView tvDeadTime = rootView.findViewById(id);
      if (tvDeadTime == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_sp_content;
      TextView tvSpContent = rootView.findViewById(id);
      if (tvSpContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FrUserCouponBinding((ConstraintLayout) rootView, base, close, ivCoupon, space,
          tvCoin, tvCoinName, tvCouponRule, tvDeadTime, tvLook, tvSpContent, tvTitle);
    }
    // Reached only after a break, so id is one of the eleven values set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
