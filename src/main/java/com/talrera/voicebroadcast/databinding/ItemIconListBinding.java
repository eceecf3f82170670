/*
 * Binds item_icon_list, exposing the ConstraintLayout root twice, as getRoot and as clRoot, plus a
 * CusImageView under iv_icon and a TextView under tv_icon. inflate builds the tree and passes it
 * to bind. bind resolves the two children in order and throws, naming the first absent ID.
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

public final class ItemIconListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CusImageView ivIcon;

  @NonNull
  public final TextView tvIcon;

  private ItemIconListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CusImageView ivIcon, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // clRoot is the root itself, not a child lookup, so it needs no ID check. Because this cast
      // runs before any lookup, a root that is not a ConstraintLayout throws ClassCastException
      // even if both children exist.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      CusImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only after iv_icon was found; if tv_icon is then missing, id holds R.id.tv_icon
      // for the message.
      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      // rootView and clRoot end up as the same object, so changes made through either one affect a
      // single view.
      return new ItemIconListBinding((ConstraintLayout) rootView, clRoot, ivIcon, tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
