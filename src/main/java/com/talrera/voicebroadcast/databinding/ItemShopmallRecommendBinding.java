/*
 * Binds the item_shopmall_recommend layout to a holder with a nested ConstraintLayout cl_icon, two
 * CusImageViews and a ShapeText. Inflating leads into bind, which resolves the children in order
 * and stores them in final fields. The root appears twice: getRoot returns root, while clRoot
 * holds the same object, so either field reaches the top view.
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
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class ItemShopmallRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clIcon;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CusImageView ivIcon1;

  @NonNull
  public final CusImageView ivIconOther;

  @NonNull
  public final ShapeText tvName;

  private ItemShopmallRecommendBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clRoot,
      @NonNull CusImageView ivIcon1, @NonNull CusImageView ivIconOther,
      @NonNull ShapeText tvName) {
    this.root = root;
    this.clIcon = clIcon;
    this.clRoot = clRoot;
    this.ivIcon1 = ivIcon1;
    this.ivIconOther = ivIconOther;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShopmallRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters during inflation; addView attaches the root when
   * attachToParent is true.
   */
  @NonNull
  public static ItemShopmallRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopmall_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopmallRecommendBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    missingId: {
      ConstraintLayout clIcon = rootView.findViewById(R.id.cl_icon);
      if (clIcon == null) {
        id = R.id.cl_icon;
        break missingId;
      }

      // This runs after the cl_icon check and before the image lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, before iv_icon_1, iv_icon_other and
      // tv_name are searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      CusImageView ivIcon1 = rootView.findViewById(R.id.iv_icon_1);
      if (ivIcon1 == null) {
        id = R.id.iv_icon_1;
        break missingId;
      }

      CusImageView ivIconOther = rootView.findViewById(R.id.iv_icon_other);
      if (ivIconOther == null) {
        id = R.id.iv_icon_other;
        break missingId;
      }

      // If tv_name is missing, all earlier views have been found, but no binding is built and the
      // message names tv_name.
      ShapeText tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // root and clRoot receive the same object, cast once more here.
      return new ItemShopmallRecommendBinding((ConstraintLayout) rootView, clIcon, clRoot, ivIcon1,
          ivIconOther, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
