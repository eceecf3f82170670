/*
 * Connects the item_order_child layout to three typed fields, one CusImageView and two TextViews,
 * all looked up under the root. Callers get an instance only from inflate or bind, and both
 * inflate paths finish in bind, so the fields are always filled.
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

public final class ItemOrderChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivWawa;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodName;

  private ItemOrderChildBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivWawa,
      @NonNull TextView tvCount, @NonNull TextView tvGoodName) {
    this.rootView = rootView;
    this.ivWawa = ivWawa;
    this.tvCount = tvCount;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout's own root, which bind
    // needs. Attaching to parent, when requested, happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_wawa;
      CusImageView ivWawa = rootView.findViewById(id);
      if (ivWawa == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException even after all
      // three lookups succeeded.
      return new ItemOrderChildBinding((ConstraintLayout) rootView, ivWawa, tvCount, tvGoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
