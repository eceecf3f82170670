/*
 * Gives typed access to the views in the ac_main_item_limit layout, so callers do not have to look
 * each one up by id. Both inflate overloads end in bind. bind finds all nine child views under the
 * root and builds the binding only when every one of them exists; otherwise it throws, naming the
 * id that was not found. Every field is final and is set once in the private constructor, so a
 * binding never changes after bind returns it.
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

import com.talrera.view.ComposeTextView;
import com.talrera.view.HMSCountdownTimeView;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class AcMainItemLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final HMSCountdownTimeView hmsLimit;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final ComposeTextView tvLimitPrice;

  @NonNull
  public final TextView tvLimitTip;

  @NonNull
  public final ShapeView viewPriceBg;

  /**
   * Private, so the only way to get an instance is through bind, and only after each view has been
   * found non-null.
   */
  private AcMainItemLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull HMSCountdownTimeView hmsLimit, @NonNull ImageView iv3, @NonNull ImageView ivClose,
      @NonNull Space space, @NonNull TextView tvLimitCount, @NonNull ComposeTextView tvLimitPrice,
      @NonNull TextView tvLimitTip, @NonNull ShapeView viewPriceBg) {
    this.rootView = rootView;
    this.bg = bg;
    this.hmsLimit = hmsLimit;
    this.iv3 = iv3;
    this.ivClose = ivClose;
    this.space = space;
    this.tvLimitCount = tvLimitCount;
    this.tvLimitPrice = tvLimitPrice;
    this.tvLimitTip = tvLimitTip;
    this.viewPriceBg = viewPriceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMainItemLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainItemLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens in the next step instead. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ac_main_item_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMainItemLimitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block, id still holds the view
    // that was missing. Lookups run in this order: if both bg and iv_close are absent, only bg is
    // reported.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.hms_limit;
      HMSCountdownTimeView hmsLimit = rootView.findViewById(id);
      if (hmsLimit == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_limit_count;
      TextView tvLimitCount = rootView.findViewById(id);
      if (tvLimitCount == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      ComposeTextView tvLimitPrice = rootView.findViewById(id);
      if (tvLimitPrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_tip;
      TextView tvLimitTip = rootView.findViewById(id);
      if (tvLimitTip == null) {
        break missingId;
      }

      id = R.id.view_price_bg;
      ShapeView viewPriceBg = rootView.findViewById(id);
      if (viewPriceBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // fails with a ClassCastException.
      return new AcMainItemLimitBinding((ConstraintLayout) rootView, bg, hmsLimit, iv3, ivClose,
          space, tvLimitCount, tvLimitPrice, tvLimitTip, viewPriceBg);
    }
    // getResourceName turns the int id into its full package:type/entry form, so the exception
    // message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
