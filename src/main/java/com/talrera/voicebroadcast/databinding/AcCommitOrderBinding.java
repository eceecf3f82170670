/*
 * View binding for R.layout.ac_commit_order: inflate loads the layout and passes it to bind, which
 * looks up each view by id in turn and hands them to the private constructor. The first id not
 * found stops the lookups and throws with that id's resource name. A layout that drops or renames
 * one of these views therefore fails at bind rather than at a later use. getRoot returns the root
 * cast to ConstraintLayout.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Binds R.layout.ac_commit_order: the goods list, the address rows, the two pay choices and the
 * total with its pay button. Every field is set once in bind and is never null.
 */
public final class AcCommitOrderBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bnAli;

  @NonNull
  public final TextView bnWx;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeText stPay;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ComposeTextView tvPriceSum;

  @NonNull
  public final TextView tvSum;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private AcCommitOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bnAli,
      @NonNull TextView bnWx, @NonNull FrameLayout frame, @NonNull ImageView ivAddress,
      @NonNull RecyclerView rvList, @NonNull ShapeText stPay, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull ComposeTextView tvPriceSum,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.bnAli = bnAli;
    this.bnWx = bnWx;
    this.frame = frame;
    this.ivAddress = ivAddress;
    this.rvList = rvList;
    this.stPay = stPay;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPriceSum = tvPriceSum;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but not attaching still gives the root that parent's layout params;
    // the manual addView then gives the same tree as attaching.
    View root = inflater.inflate(R.layout.ac_commit_order, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCommitOrderBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A labelled block: any break leaves it with id naming the view not found, skipping the
    // return.
    missingId: {
      id = R.id.bn_ali;
      TextView bnAli = rootView.findViewById(id);
      if (bnAli == null) {
        break missingId;
      }

      id = R.id.bn_wx;
      TextView bnWx = rootView.findViewById(id);
      if (bnWx == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.st_pay;
      ShapeText stPay = rootView.findViewById(id);
      if (stPay == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price_sum;
      // The total and the pay button must be a ComposeTextView and a ShapeText in the layout, or
      // the assignment fails with a ClassCastException.
      ComposeTextView tvPriceSum = rootView.findViewById(id);
      if (tvPriceSum == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new AcCommitOrderBinding((ConstraintLayout) rootView, bnAli, bnWx, frame, ivAddress,
          rvList, stPay, tvAddress, tvName, tvPhone, tvPriceSum, tvSum);
    }
    // Reports the missing view by its full resource name, for example its id/tv_sum entry, rather
    // than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
