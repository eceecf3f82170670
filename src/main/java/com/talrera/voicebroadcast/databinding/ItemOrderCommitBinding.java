/*
 * Resolves the item_order_commit layout into a binding with ten child views: one CusImageView and
 * nine TextViews. Creation goes through inflate, which builds the hierarchy, or directly through
 * bind for an already inflated view; bind is the single entry to the private constructor. Every
 * field is final and non-null once an instance exists, because bind throws on the first absent
 * view.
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
import com.talrera.voicebroadcast.R;

public final class ItemOrderCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivWawa;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvAllMoneyTips;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTips;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTips;

  private ItemOrderCommitBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivWawa,
      @NonNull TextView tvAllMoney, @NonNull TextView tvAllMoneyTips, @NonNull TextView tvCount,
      @NonNull TextView tvCountTips, @NonNull TextView tvDesc, @NonNull TextView tvDescTips,
      @NonNull TextView tvGoodName, @NonNull TextView tvPrice, @NonNull TextView tvPriceTips) {
    this.rootView = rootView;
    this.ivWawa = ivWawa;
    this.tvAllMoney = tvAllMoney;
    this.tvAllMoneyTips = tvAllMoneyTips;
    this.tvCount = tvCount;
    this.tvCountTips = tvCountTips;
    this.tvDesc = tvDesc;
    this.tvDescTips = tvDescTips;
    this.tvGoodName = tvGoodName;
    this.tvPrice = tvPrice;
    this.tvPriceTips = tvPriceTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself if the view
    // should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent,
    // and can be passed to bind. addView below attaches it only when asked and would throw on a
    // null parent.
    View root = inflater.inflate(R.layout.item_order_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCommitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each null check jump past the return with id still set to the lookup
    // that failed. For example, if nine views resolve and only tv_price_tips is missing, id holds
    // R.id.tv_price_tips and the exception message ends in ":id/tv_price_tips".
    missingId: {
      id = R.id.iv_wawa;
      CusImageView ivWawa = rootView.findViewById(id);
      if (ivWawa == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      // A view found under this ID that is not a TextView causes a ClassCastException at this
      // assignment, not the missing-view exception.
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_all_money_tips;
      TextView tvAllMoneyTips = rootView.findViewById(id);
      if (tvAllMoneyTips == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_tips;
      TextView tvCountTips = rootView.findViewById(id);
      if (tvCountTips == null) {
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

      id = R.id.tv_price_tips;
      TextView tvPriceTips = rootView.findViewById(id);
      if (tvPriceTips == null) {
        break missingId;
      }

      return new ItemOrderCommitBinding((ConstraintLayout) rootView, ivWawa, tvAllMoney,
          tvAllMoneyTips, tvCount, tvCountTips, tvDesc, tvDescTips, tvGoodName, tvPrice,
          tvPriceTips);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
