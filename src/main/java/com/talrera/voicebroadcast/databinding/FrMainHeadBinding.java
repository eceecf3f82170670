/*
 * Wraps one inflated fr_main_head layout and exposes its 25 named child views as final fields,
 * each found once so callers need not repeat findViewById lookups. Either inflate overload builds
 * the view tree and hands it to bind. A caller can also pass an already inflated tree to bind
 * directly. bind looks each id up in a fixed order and returns a binding only when every lookup
 * succeeds. At the first absent id it stops and throws a NullPointerException naming that id, so a
 * binding instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

/**
 * Instances are immutable: all fields are final and the only constructor is private, so bind is
 * the single way to create one.
 */
public final class FrMainHeadBinding implements ViewBinding {
  /**
   * The inflated layout's root, cast from the View given to bind; it is private and reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clCharge;

  @NonNull
  public final ConstraintLayout clContentB;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clDoll;

  @NonNull
  public final ConstraintLayout clGold;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CusImageView ivLoading;

  @NonNull
  public final RecyclerView rvCharge;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final ShapeView sv1;

  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvDoll;

  @NonNull
  public final TextView tvDollTip;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldTip;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final ViewPager videoViewPager;

  @NonNull
  public final ImageView viewPreview;

  @NonNull
  public final View viewSpace;

  /**
   * Only stores references; every null check happens in bind before this runs.
   */
  private FrMainHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout clCharge, @NonNull ConstraintLayout clContentB,
      @NonNull ConstraintLayout clCoupon, @NonNull ConstraintLayout clDoll,
      @NonNull ConstraintLayout clGold, @NonNull ConstraintLayout clScore,
      @NonNull ConstraintLayout clTop, @NonNull CusImageView ivLoading,
      @NonNull RecyclerView rvCharge, @NonNull RecyclerView rvPic, @NonNull ShapeView sv1,
      @NonNull TextView tvChargeTip, @NonNull TextView tvCoupon, @NonNull TextView tvCouponTip,
      @NonNull TextView tvDoll, @NonNull TextView tvDollTip, @NonNull TextView tvGold,
      @NonNull TextView tvGoldTip, @NonNull TextView tvLoading, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTip, @NonNull ViewPager videoViewPager,
      @NonNull ImageView viewPreview, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.clCharge = clCharge;
    this.clContentB = clContentB;
    this.clCoupon = clCoupon;
    this.clDoll = clDoll;
    this.clGold = clGold;
    this.clScore = clScore;
    this.clTop = clTop;
    this.ivLoading = ivLoading;
    this.rvCharge = rvCharge;
    this.rvPic = rvPic;
    this.sv1 = sv1;
    this.tvChargeTip = tvChargeTip;
    this.tvCoupon = tvCoupon;
    this.tvCouponTip = tvCouponTip;
    this.tvDoll = tvDoll;
    this.tvDollTip = tvDollTip;
    this.tvGold = tvGold;
    this.tvGoldTip = tvGoldTip;
    this.tvLoading = tvLoading;
    this.tvScore = tvScore;
    this.tvScoreTip = tvScoreTip;
    this.videoViewPager = videoViewPager;
    this.viewPreview = viewPreview;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere and gets no layout
   * params from a container.
   */
  @NonNull
  public static FrMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot is false, so attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fr_main_head, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 25 ids; the root itself must be a ConstraintLayout for
   * the cast at the end to succeed.
   */
  @NonNull
  public static FrMainHeadBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return, so control
    // reaches the throw below only when some view is missing.
    missingId: {
      // Lookups run in this order and stop at the first absent id. For example, if cl_2 is found
      // but cl_charge is not, id still holds R.id.cl_charge when the break happens, and the
      // message names cl_charge.
      id = R.id.cl_2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_charge;
      ConstraintLayout clCharge = rootView.findViewById(id);
      if (clCharge == null) {
        break missingId;
      }

      id = R.id.cl_content_b;
      ConstraintLayout clContentB = rootView.findViewById(id);
      if (clContentB == null) {
        break missingId;
      }

      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.cl_doll;
      ConstraintLayout clDoll = rootView.findViewById(id);
      if (clDoll == null) {
        break missingId;
      }

      id = R.id.cl_gold;
      ConstraintLayout clGold = rootView.findViewById(id);
      if (clGold == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = rootView.findViewById(id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      CusImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rv_charge;
      RecyclerView rvCharge = rootView.findViewById(id);
      if (rvCharge == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.sv_1;
      ShapeView sv1 = rootView.findViewById(id);
      if (sv1 == null) {
        break missingId;
      }

      id = R.id.tv_charge_tip;
      TextView tvChargeTip = rootView.findViewById(id);
      if (tvChargeTip == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tip;
      TextView tvCouponTip = rootView.findViewById(id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_doll;
      TextView tvDoll = rootView.findViewById(id);
      if (tvDoll == null) {
        break missingId;
      }

      id = R.id.tv_doll_tip;
      TextView tvDollTip = rootView.findViewById(id);
      if (tvDollTip == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_tip;
      TextView tvGoldTip = rootView.findViewById(id);
      if (tvGoldTip == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = rootView.findViewById(id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.video_viewPager;
      ViewPager videoViewPager = rootView.findViewById(id);
      if (videoViewPager == null) {
        break missingId;
      }

      id = R.id.view_preview;
      ImageView viewPreview = rootView.findViewById(id);
      if (viewPreview == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast is not checked above; a root of another type throws ClassCastException here
      // rather than the missing-view NullPointerException.
      return new FrMainHeadBinding((ConstraintLayout) rootView, cl2, clCharge, clContentB, clCoupon,
          clDoll, clGold, clScore, clTop, ivLoading, rvCharge, rvPic, sv1, tvChargeTip, tvCoupon,
          tvCouponTip, tvDoll, tvDollTip, tvGold, tvGoldTip, tvLoading, tvScore, tvScoreTip,
          videoViewPager, viewPreview, viewSpace);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of inflate and bind do not have to declare
    // or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
