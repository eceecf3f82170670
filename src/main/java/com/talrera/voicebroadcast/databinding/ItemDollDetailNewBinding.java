/*
 * Inflates or wraps the item_doll_detail_new layout, whose ConstraintLayout root holds one
 * CusImageView, ivImg. bind builds the binding when iv_img is found under the root, and otherwise
 * throws a NullPointerException naming that id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class ItemDollDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivImg;

  private ItemDollDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDollDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDollDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated view rather than the parent, while
    // still taking the parent's layout params.
    View root = inflater.inflate(R.layout.item_doll_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDollDetailNewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_img;
      // The found view is cast to CusImageView, so a plain ImageView under iv_img throws
      // ClassCastException rather than breaking out.
      CusImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Needs a ConstraintLayout as the layout's top element, or this cast throws
      // ClassCastException.
      return new ItemDollDetailNewBinding((ConstraintLayout) rootView, ivImg);
    }
    // Only a failed iv_img lookup gets here, so the message always ends in that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
