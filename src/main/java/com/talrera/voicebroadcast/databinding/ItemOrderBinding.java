/*
 * Wraps the item_order layout: an inflated or existing root is searched for nine child views,
 * including a nested RecyclerView, and each is stored in a final field. The inflate overloads only
 * create the view hierarchy and delegate to bind, which alone calls the private constructor, so a
 * returned binding never holds a null field. Lookups run in a fixed order, and the first absent ID
 * ends the process with an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.FixTextView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final ShapeText stTop;

  @NonNull
  public final ShapeText tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeText tvLogistics;

  @NonNull
  public final FixTextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llButton, @NonNull RecyclerView rvGoods, @NonNull ShapeText stTop,
      @NonNull ShapeText tvConfirm, @NonNull TextView tvDesc, @NonNull ShapeText tvLogistics,
      @NonNull FixTextView tvOrderNo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.line = line;
    this.llButton = llButton;
    this.rvGoods = rvGoods;
    this.stTop = stTop;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvLogistics = tvLogistics;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived LayoutParams; default ones
    // are created when a container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. Attaching is done separately, and a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed check breaks out of this block with id still holding the ID that failed, and
    // reaching the return skips the throw below. For example, if line and ll_button are found but
    // rv_goods is not, id stays R.id.rv_goods and the message ends in ":id/rv_goods".
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      // findViewById searches rootView and its descendants. A view of a different class under this
      // ID gives a ClassCastException here instead of the missing-view error.
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.st_top;
      ShapeText stTop = rootView.findViewById(id);
      if (stTop == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeText tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      ShapeText tvLogistics = rootView.findViewById(id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      FixTextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemOrderBinding((ConstraintLayout) rootView, line, llButton, rvGoods, stTop,
          tvConfirm, tvDesc, tvLogistics, tvOrderNo, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
