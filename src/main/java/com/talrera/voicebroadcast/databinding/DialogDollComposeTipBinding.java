/*
 * Wraps the dialog_doll_compose_tip layout in typed references to eight child views and its
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind resolves each
 * id in field order, exits at the first miss, and otherwise constructs an immutable binding. Code
 * that shows the dialog takes getRoot as its content and reaches the children through the public
 * fields.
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

public final class DialogDollComposeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as plain View, so only View methods are available on base; the other image fields are
   * ImageView.
   */
  @NonNull
  public final View base;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCenter;

  /**
   * Like the other ImageView fields, this requires the view carrying its id to be an ImageView or
   * subclass.
   */
  @NonNull
  public final ImageView ivDollImage;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView positive;

  /**
   * Private, so every instance has passed through bind's checks.
   */
  private DialogDollComposeTipBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull ImageView ivBottom, @NonNull ImageView ivCenter, @NonNull ImageView ivDollImage,
      @NonNull ImageView ivHead, @NonNull ImageView ivTitle, @NonNull TextView message,
      @NonNull TextView positive) {
    this.root = rootView;
    this.base = base;
    this.ivBottom = ivBottom;
    this.ivCenter = ivCenter;
    this.ivDollImage = ivDollImage;
    this.ivHead = ivHead;
    this.ivTitle = ivTitle;
    this.message = message;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDollComposeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollComposeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's own view for bind to search; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_doll_compose_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollComposeTipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    missingId: {
      // Ids are checked top to bottom, so with iv_head and positive both absent the error names
      // iv_head.
      id = R.id.base;
      View base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_doll_image;
      ImageView ivDollImage = rootView.findViewById(id);
      if (ivDollImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      // All eight locals are non-null here, and the root must be a ConstraintLayout for the cast
      // to succeed.
      return new DialogDollComposeTipBinding((ConstraintLayout) rootView, base, ivBottom, ivCenter,
          ivDollImage, ivHead, ivTitle, message, positive);
    }
    // getResourceName turns the saved int id into a package:id/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
