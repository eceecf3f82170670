/*
 * Holds the fr_mainwawa_item root ConstraintLayout plus final references to the fifteen child
 * views it must contain, so one item can be filled without searching the tree again. Both inflate
 * overloads end in bind, which looks the children up one at a time in a fixed order and hands them
 * all to the private constructor. The first failed lookup ends bind with an exception naming the
 * missing id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class FrMainwawaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is assigned once in the constructor and is non-null after a successful bind, typed
   * as the class bind assigned it to.
   */
  @NonNull
  public final CusImageView ivDoll;

  @NonNull
  public final CusImageView ivMarketingIcon;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final ShapeText presaleTv;

  @NonNull
  public final ShapeText stSign;

  @NonNull
  public final ShapeView sv2;

  @NonNull
  public final TextView tvCoinBi;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvEnsureCatch;

  @NonNull
  public final ShapeText tvMachineNo;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeText tvScore;

  @NonNull
  public final View viewBaojiaBg;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FrMainwawaItemBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivDoll,
      @NonNull CusImageView ivMarketingIcon, @NonNull LinearLayout llCoin,
      @NonNull ShapeText presaleTv, @NonNull ShapeText stSign, @NonNull ShapeView sv2,
      @NonNull TextView tvCoinBi, @NonNull TextView tvDollName, @NonNull TextView tvEnsureCatch,
      @NonNull ShapeText tvMachineNo, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice,
      @NonNull ShapeText tvScore, @NonNull View viewBaojiaBg, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivDoll = ivDoll;
    this.ivMarketingIcon = ivMarketingIcon;
    this.llCoin = llCoin;
    this.presaleTv = presaleTv;
    this.stSign = stSign;
    this.sv2 = sv2;
    this.tvCoinBi = tvCoinBi;
    this.tvDollName = tvDollName;
    this.tvEnsureCatch = tvEnsureCatch;
    this.tvMachineNo = tvMachineNo;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.viewBaojiaBg = viewBaojiaBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrMainwawaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMainwawaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the returned
    // view stays the layout root, so bind never receives the parent; a true attachToParent with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fr_mainwawa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrMainwawaItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so on a break it still
    // holds the id that came back null; if tv_price is absent, id is R.id.tv_price when control
    // reaches the throw.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, so only that one is
      // reported even if later ones are also absent.
      id = R.id.iv_doll;
      // findViewById infers its return type from the assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      CusImageView ivDoll = rootView.findViewById(id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.iv_marketingIcon;
      CusImageView ivMarketingIcon = rootView.findViewById(id);
      if (ivMarketingIcon == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.presale_tv;
      ShapeText presaleTv = rootView.findViewById(id);
      if (presaleTv == null) {
        break missingId;
      }

      id = R.id.st_sign;
      ShapeText stSign = rootView.findViewById(id);
      if (stSign == null) {
        break missingId;
      }

      id = R.id.sv_2;
      ShapeView sv2 = rootView.findViewById(id);
      if (sv2 == null) {
        break missingId;
      }

      id = R.id.tv_coin_bi;
      TextView tvCoinBi = rootView.findViewById(id);
      if (tvCoinBi == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = rootView.findViewById(id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_ensure_catch;
      TextView tvEnsureCatch = rootView.findViewById(id);
      if (tvEnsureCatch == null) {
        break missingId;
      }

      id = R.id.tv_machine_no;
      ShapeText tvMachineNo = rootView.findViewById(id);
      if (tvMachineNo == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_score;
      ShapeText tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_baojia_bg;
      View viewBaojiaBg = rootView.findViewById(id);
      if (viewBaojiaBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed and requires a ConstraintLayout
      // root.
      return new FrMainwawaItemBinding((ConstraintLayout) rootView, ivDoll, ivMarketingIcon,
          llCoin, presaleTv, stSign, sv2, tvCoinBi, tvDollName, tvEnsureCatch, tvMachineNo,
          tvOriginPrice, tvPrice, tvScore, viewBaojiaBg, viewBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // view_bottom yields a message ending in id/view_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
