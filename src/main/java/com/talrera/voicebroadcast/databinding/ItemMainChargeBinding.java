/*
 * Binds item_main_charge, collecting eight child views of platform and custom types beneath a
 * ConstraintLayout root. inflate creates the tree and always finishes through bind, which checks
 * the eight IDs one by one and builds the holder only when every one resolves. Any missing ID
 * aborts binding with a NullPointerException, so a caller never receives a partly filled object.
 * The private constructor just stores the references it is given.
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

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class ItemMainChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final CusImageView ivIcon;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final ShapeText tvDiscount;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final ComposeTextView tvPrice;

  @NonNull
  public final TextView tvSoldNum;

  private ItemMainChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBuy,
      @NonNull CusImageView ivIcon, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull ShapeText tvDiscount, @NonNull TextView tvOriginPrice,
      @NonNull ComposeTextView tvPrice, @NonNull TextView tvSoldNum) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivIcon = ivIcon;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDiscount = tvDiscount;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvSoldNum = tvSoldNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root during inflation, and adding the
    // root to it is a separate step. If attachToParent is true and parent is null, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_main_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, iv_buy first and tv_sold_num last. If the root holds every ID
      // except tv_sold_num, seven lookups succeed and the message names tv_sold_num.
      id = R.id.iv_buy;
      ImageView ivBuy = rootView.findViewById(id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CusImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The field names drop the underscore before the digit: tv_desc_1 is stored as tvDesc1 and
      // tv_desc_2 as tvDesc2.
      id = R.id.tv_desc_1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      ShapeText tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ComposeTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sold_num;
      TextView tvSoldNum = rootView.findViewById(id);
      if (tvSoldNum == null) {
        break missingId;
      }

      // All eight references are non-null at this point because every null result left the block
      // earlier.
      return new ItemMainChargeBinding((ConstraintLayout) rootView, ivBuy, ivIcon, tvDesc1, tvDesc2,
          tvDiscount, tvOriginPrice, tvPrice, tvSoldNum);
    }
    // Only the ID left in id by the failing check is reported, and any later IDs are not looked up
    // at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
