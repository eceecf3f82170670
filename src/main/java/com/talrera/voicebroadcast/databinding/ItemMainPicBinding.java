/*
 * Binds the item_main_pic layout to an image view and a ShapeView called svKuang under a
 * ConstraintLayout root. Both inflate overloads defer to bind. bind checks iv_pic, then sv_kuang,
 * and throws naming the first one absent.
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
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemMainPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivPic;

  @NonNull
  public final ShapeView svKuang;

  private ItemMainPicBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivPic,
      @NonNull ShapeView svKuang) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.svKuang = svKuang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_main_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error: if both views are absent, only iv_pic is named.
      id = R.id.iv_pic;
      CusImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.sv_kuang;
      ShapeView svKuang = rootView.findViewById(id);
      if (svKuang == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException here rather than as the named-id error.
      return new ItemMainPicBinding((ConstraintLayout) rootView, ivPic, svKuang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
