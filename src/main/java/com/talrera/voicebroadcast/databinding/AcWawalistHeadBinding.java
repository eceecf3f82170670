/*
 * Connects layout ac_wawalist_head to typed fields for six views found under its ConstraintLayout
 * root, several of them app-specific view classes. inflate creates the tree and passes its root to
 * bind. bind finds each view by id in turn and constructs the binding only when all six are found.
 * A missing view ends bind with a NullPointerException naming its id, and a view of the wrong
 * class under an id ends it with ClassCastException.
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

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class AcWawalistHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final CusImageView ivDoll;

  @NonNull
  public final ShapeText tvDollCount;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final ShapeView vBg;

  /**
   * Private, so every instance comes from a successful bind and all six fields are non-null.
   */
  private AcWawalistHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeTextView ctvCoin, @NonNull CusImageView ivDoll,
      @NonNull ShapeText tvDollCount, @NonNull TextView tvDollName, @NonNull TextView tvOriginPrice,
      @NonNull ShapeView vBg) {
    this.rootView = rootView;
    this.ctvCoin = ctvCoin;
    this.ivDoll = ivDoll;
    this.tvDollCount = tvDollCount;
    this.tvDollName = tvDollName;
    this.tvOriginPrice = tvOriginPrice;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWawalistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree returned is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWawalistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind sees the layout's own
    // root; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.ac_wawalist_head, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWawalistHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each break leaves id set to the failed lookup, so the first missing of the six, in this
    // order, is the one reported.
    missingId: {
      id = R.id.ctv_coin;
      // The assignment casts the found view to ComposeTextView, so a different class under
      // ctv_coin throws ClassCastException instead of reaching the null check.
      ComposeTextView ctvCoin = rootView.findViewById(id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.iv_doll;
      CusImageView ivDoll = rootView.findViewById(id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.tv_doll_count;
      ShapeText tvDollCount = rootView.findViewById(id);
      if (tvDollCount == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = rootView.findViewById(id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ShapeView vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or ClassCastException is thrown after
      // all lookups succeed.
      return new AcWawalistHeadBinding((ConstraintLayout) rootView, ctvCoin, ivDoll, tvDollCount,
          tvDollName, tvOriginPrice, vBg);
    }
    // Converts the numeric id to its resource name for the message; an id the resources do not
    // know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
