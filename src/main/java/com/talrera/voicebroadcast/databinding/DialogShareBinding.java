/*
 * Binds dialog_share. inflate builds the layout and passes it to bind, which collects four
 * required children by id plus the root itself and wraps them in an immutable holder. A missing
 * child stops the lookups and throws with the name of the first absent id. getRoot and clRoot both
 * return the view passed to bind.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDy;

  @NonNull
  public final LinearLayout llDyHaoyou;

  @NonNull
  public final TextView tvShareTitle;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull LinearLayout llDy,
      @NonNull LinearLayout llDyHaoyou, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.base = base;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.llDy = llDy;
    this.llDyHaoyou = llDyHaoyou;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so a break leaves id naming the first view that findViewById
    // could not find.
    missingId: {
      id = R.id.base;
      ShapeView base = (ShapeView) rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it can never be reported missing and id
      // keeps R.id.base through this step; clRoot is the same object as getRoot().
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_dy;
      LinearLayout llDy = (LinearLayout) rootView.findViewById(id);
      if (llDy == null) {
        break missingId;
      }

      id = R.id.ll_dy_haoyou;
      LinearLayout llDyHaoyou = (LinearLayout) rootView.findViewById(id);
      if (llDyHaoyou == null) {
        break missingId;
      }

      id = R.id.tv_shareTitle;
      TextView tvShareTitle = (TextView) rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only when base, iv_close, ll_dy, ll_dy_haoyou and tv_shareTitle are all present
      // with the expected types.
      return new DialogShareBinding((ConstraintLayout) rootView, base, clRoot, ivClose, llDy,
          llDyHaoyou, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
