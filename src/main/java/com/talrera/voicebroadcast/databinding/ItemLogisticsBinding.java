/*
 * Holds the views of item_logistics under its ConstraintLayout root. These are an ImageView under
 * iv_start, TextViews under tv_express and tv_time, and two views under line and view_bottom typed
 * only as View. inflate produces the tree and delegates to bind, which checks the five IDs in a
 * fixed order and throws on the first that cannot be found. The binding only stores references; it
 * sets no content on them.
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

import com.talrera.voicebroadcast.R;

public final class ItemLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottom;

  private ItemLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStart,
      @NonNull View line, @NonNull TextView tvExpress, @NonNull TextView tvTime,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.line = line;
    this.tvExpress = tvExpress;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Suppose iv_start is present and both tv_time and view_bottom are absent. Then id ends as
      // R.id.tv_time and the message names tv_time, since the block exits at that check.
      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      // line and view_bottom are typed as plain View, so any widget class carrying these IDs
      // satisfies the lookup; only a missing ID fails.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = rootView.findViewById(id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, after all five views are found.
      return new ItemLogisticsBinding((ConstraintLayout) rootView, ivStart, line, tvExpress, tvTime,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
