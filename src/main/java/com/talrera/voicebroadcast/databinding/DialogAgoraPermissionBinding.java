/*
 * Gives typed access to this dialog layout: a ConstraintLayout root plus base, ivTitle, tvSure and
 * tvTips. inflate creates the tree from the layout resource and delegates to bind. bind can also
 * be used on a tree inflated elsewhere. It either returns a fully populated binding or throws
 * NullPointerException naming the absent id.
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

public final class DialogAgoraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeView, so the layout's base view must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ShapeText tvSure;

  @NonNull
  public final TextView tvTips;

  private DialogAgoraPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView base, @NonNull ImageView ivTitle, @NonNull ShapeText tvSure,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.base = base;
    this.ivTitle = ivTitle;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgoraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgoraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agora_permission, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater built from parent, so the root keeps the
      // sizing from its layout file.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgoraPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported below.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeText tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so every field passed here is non-null, as
      // the annotations require.
      return new DialogAgoraPermissionBinding((ConstraintLayout) rootView, base, ivTitle, tvSure,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
