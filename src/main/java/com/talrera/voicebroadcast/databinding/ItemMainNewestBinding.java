/*
 * Binds the item_main_newest layout, whose root serves as clRoot, and finds its icon image and
 * price text by id. Both inflate overloads create the tree and hand it to bind. bind throws a
 * NullPointerException naming the first id that finds nothing.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class ItemMainNewestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CusImageView ivIcon;

  @NonNull
  public final ComposeTextView tvPrice;

  private ItemMainNewestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CusImageView ivIcon,
      @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNewestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned row is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_newest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNewestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is clRoot, so clRoot and getRoot return the same object. This cast runs
      // before any lookup, so a root that is not a ConstraintLayout fails at once.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      CusImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ComposeTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemMainNewestBinding((ConstraintLayout) rootView, clRoot, ivIcon, tvPrice);
    }
    // Reached only by a break, with id set to whichever of iv_icon or tv_price was checked first
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
