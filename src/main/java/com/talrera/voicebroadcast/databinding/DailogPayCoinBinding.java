/*
 * Wraps the dailog_pay_coin layout in an object holding its ConstraintLayout root and twelve child
 * views. These are two ImageViews, two plain Views, a LinearLayout, six TextViews, a ShapeText and
 * a ComposeTextView. Both inflate overloads pass the inflated root to bind, which resolves every
 * id in a fixed order and constructs the object only when all twelve are present. Any absence ends
 * in a NullPointerException carrying the resource name of the first missing id, so no partly
 * filled binding is ever returned.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DailogPayCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  /**
   * line and line1 are typed as plain View, so bind takes whatever view class sits under those ids
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDiscount;

  /**
   * bind casts to ShapeText and to ComposeTextView for tvPrice, so the XML must declare those
   * classes or subclasses under tv_pay and tv_price, or a ClassCastException replaces the usual
   * missing-view error.
   */
  @NonNull
  public final ShapeText tvPay;

  @NonNull
  public final ComposeTextView tvPrice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextTip;

  @NonNull
  public final TextView tvTip;

  private DailogPayCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull View line1,
      @NonNull LinearLayout llCoupon, @NonNull TextView tvCouponType, @NonNull TextView tvDiscount,
      @NonNull ShapeText tvPay, @NonNull ComposeTextView tvPrice, @NonNull TextView tvText,
      @NonNull TextView tvTextTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.line = line;
    this.line1 = line1;
    this.llCoupon = llCoupon;
    this.tvCouponType = tvCouponType;
    this.tvDiscount = tvDiscount;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvText = tvText;
    this.tvTextTip = tvTextTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPayCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPayCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root for bind. Attaching
    // is done manually afterwards, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dailog_pay_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPayCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id pointing at the failing
    // view. Example: if tv_discount is missing, the six earlier lookups succeed, id becomes
    // R.id.tv_discount, the lookup returns null, and the remaining five ids are never checked.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is applied here, so the id being absent is the only way this step can fail.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = (LinearLayout) rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = (TextView) rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      ShapeText tvPay = (ShapeText) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ComposeTextView tvPrice = (ComposeTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_tip;
      TextView tvTextTip = (TextView) rootView.findViewById(id);
      if (tvTextTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // This line runs only when all twelve locals are non-null, and the root cast assumes the
      // layout's top view is a ConstraintLayout.
      return new DailogPayCoinBinding((ConstraintLayout) rootView, ivArrow, ivClose, line, line1,
          llCoupon, tvCouponType, tvDiscount, tvPay, tvPrice, tvText, tvTextTip, tvTip);
    }
    // The resource name comes from the id of the step that broke out, not from any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
