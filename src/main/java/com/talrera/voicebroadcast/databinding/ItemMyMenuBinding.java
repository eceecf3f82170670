/*
 * Binds the item_my_menu layout, whose ConstraintLayout root is exposed twice: through getRoot()
 * and through the public clRoot field. bind resolves the icon ImageView, the ShapeText count, the
 * ShapeView dot and the text view in that order. It reports the first absent id through a
 * NullPointerException. A successful bind yields a holder whose public fields all point into the
 * one inflated tree.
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

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemMyMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it straight from the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeText stCount;

  @NonNull
  public final ShapeView svDot;

  @NonNull
  public final TextView tvText;

  private ItemMyMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivIcon, @NonNull ShapeText stCount, @NonNull ShapeView svDot,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.stCount = stCount;
    this.svDot = svDot;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root itself, so no lookup or null check is made and this step can never take
      // the missing-id path. A root of another type fails here with ClassCastException before any
      // child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      ImageView ivIcon = (ImageView) rootView.findViewById(id = R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      ShapeText stCount = (ShapeText) rootView.findViewById(id = R.id.st_count);
      if (stCount == null) {
        break missingId;
      }

      ShapeView svDot = (ShapeView) rootView.findViewById(id = R.id.sv_dot);
      if (svDot == null) {
        break missingId;
      }

      TextView tvText = (TextView) rootView.findViewById(id = R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two arguments are the same instance.
      return new ItemMyMenuBinding((ConstraintLayout) rootView, clRoot, ivIcon, stCount, svDot,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
