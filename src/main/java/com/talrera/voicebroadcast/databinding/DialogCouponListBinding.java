/*
 * Gives typed access to the six child views of the dialog_coupon_list layout. inflate creates the
 * tree from that layout and forwards its root to bind. bind looks up each child by id and fails on
 * the first one that is absent. On success, it builds an instance whose fields, including the
 * ConstraintLayout root returned by getRoot, are all non-null and fixed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class DialogCouponListBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to ConstraintLayout, so a layout with any other top
   * element fails at construction.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout found among the root's descendants, so it is a separate object from root.
   */
  @NonNull
  public final ConstraintLayout constOk;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView reference is held here.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvReductionPromp;

  @NonNull
  public final TextView tvText;

  private DialogCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constOk, @NonNull ImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull TextView tv1, @NonNull TextView tvReductionPromp, @NonNull TextView tvText) {
    this.root = rootView;
    this.constOk = constOk;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tv1 = tv1;
    this.tvReductionPromp = tvReductionPromp;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor sized by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns this layout's root, not the parent;
    // addView below then attaches it only on request, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    missingId: {
      // Checked in field order; if constOk and tvText were both absent, only const_ok would be
      // named.
      id = R.id.const_ok;
      ConstraintLayout constOk = rootView.findViewById(id);
      if (constOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_reduction_promp;
      TextView tvReductionPromp = rootView.findViewById(id);
      if (tvReductionPromp == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Every local is non-null at this point because each failed lookup left the block early.
      return new DialogCouponListBinding((ConstraintLayout) rootView, constOk, ivClose, rvList, tv1,
          tvReductionPromp, tvText);
    }
    // Converts the int id saved before the failed lookup into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
