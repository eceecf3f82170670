/*
 * Gives typed access to the nine views in the ac_order_success layout, including a ShapeView, two
 * ShapeText views, an AutoToolbar, a ComposeTextView and several TextViews. Both inflate overloads
 * ending in bind, which finds each view by id under the root in a fixed order. If every view is
 * found, the private constructor stores them in final public fields. The first missing id makes
 * bind throw a NullPointerException carrying that id's resource name. The binding holds only
 * references, so the caller still sets text, clicks and visibility on the fields.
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

import com.talrera.view.AutoToolbar;
import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class AcOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ShapeText stLeft;

  @NonNull
  public final ShapeText stRight;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvPayAmountTip;

  @NonNull
  public final ComposeTextView tvPayPrice;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvSuccess;

  private AcOrderSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView iv1, @NonNull ShapeText stLeft, @NonNull ShapeText stRight,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvPayAmountTip,
      @NonNull ComposeTextView tvPayPrice, @NonNull TextView tvPayTips,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.base = base;
    this.iv1 = iv1;
    this.stLeft = stLeft;
    this.stRight = stRight;
    this.toolbar = toolbar;
    this.tvPayAmountTip = tvPayAmountTip;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTips = tvPayTips;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false. The caller must attach the returned root itself, and it has no
    // container layout params until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the addView step below. That step
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. A break therefore leaves the block with the failing id
    // still in place for the message.
    missingId: {
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      // Lookups go in this order, so if both iv_1 and tv_success are absent, the message names
      // iv_1 and never checks the later views.
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.st_left;
      ShapeText stLeft = rootView.findViewById(id);
      if (stLeft == null) {
        break missingId;
      }

      id = R.id.st_right;
      ShapeText stRight = rootView.findViewById(id);
      if (stRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_tip;
      TextView tvPayAmountTip = rootView.findViewById(id);
      if (tvPayAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      ComposeTextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = rootView.findViewById(id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Binding any other kind
      // of root fails with a ClassCastException.
      return new AcOrderSuccessBinding((ConstraintLayout) rootView, base, iv1, stLeft, stRight,
          toolbar, tvPayAmountTip, tvPayPrice, tvPayTips, tvSuccess);
    }
    // Reached only by a break. The id's resource name turns a bare int into a readable view name
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
