/*
 * Maps the item_order_detail layout onto ten typed child views, among them a ShapeView and a
 * CusImageView alongside eight TextViews. The static inflate methods create the hierarchy and hand
 * it to bind. bind looks up every ID under the root and calls the private constructor only when
 * all are present. Because the fields are final and set once, the binding reflects the views found
 * at bind time.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemOrderDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view passed to bind after the ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivWawa;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvAllMoneyTip;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTips;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  private ItemOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivWawa,
      @NonNull ShapeView svBg, @NonNull TextView tvAllMoney, @NonNull TextView tvAllMoneyTip,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvDescTips,
      @NonNull TextView tvGoodName, @NonNull TextView tvPrice, @NonNull TextView tvPriceTip) {
    this.rootView = rootView;
    this.ivWawa = ivWawa;
    this.svBg = svBg;
    this.tvAllMoney = tvAllMoney;
    this.tvAllMoneyTip = tvAllMoneyTip;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvDescTips = tvDescTips;
    this.tvGoodName = tvGoodName;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not kept as LayoutParams; a container
    // that later adds the view supplies default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater so LayoutParams fit its type, while attachToRoot stays false
    // so the layout root itself is returned for bind.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves id at the ID whose lookup returned null. For example, if iv_wawa and sv_bg
    // resolve but tv_all_money does not, id equals R.id.tv_all_money and the thrown message ends
    // in ":id/tv_all_money".
    missingId: {
      id = R.id.iv_wawa;
      CusImageView ivWawa = rootView.findViewById(id);
      if (ivWawa == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = rootView.findViewById(id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_all_money_tip;
      TextView tvAllMoneyTip = rootView.findViewById(id);
      if (tvAllMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_tips;
      TextView tvDescTips = rootView.findViewById(id);
      if (tvDescTips == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = rootView.findViewById(id);
      if (tvPriceTip == null) {
        break missingId;
      }

      // The cast happens after all ten lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemOrderDetailBinding((ConstraintLayout) rootView, ivWawa, svBg, tvAllMoney,
          tvAllMoneyTip, tvCount, tvDesc, tvDescTips, tvGoodName, tvPrice, tvPriceTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
