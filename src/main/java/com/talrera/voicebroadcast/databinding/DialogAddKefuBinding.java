/*
 * Wraps the dialog_add_kefu layout in an object holding its ConstraintLayout root and six child
 * views. These are a nested ConstraintLayout, an ImageView, two ShapeText views and two TextViews.
 * inflate produces the root and hands it to bind, which resolves the ids in order. bind builds the
 * object only when all six ids resolve; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import com.talrera.voicebroadcast.R;

public final class DialogAddKefuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held separately from rootView, and getRoot returns rootView rather than this field; bind
   * requires a view with id const_root to exist.
   */
  @NonNull
  public final ConstraintLayout constRoot;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ShapeText tvCancel;

  @NonNull
  public final ShapeText tvSave;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvText;

  private DialogAddKefuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constRoot, @NonNull ImageView ivQrcode,
      @NonNull ShapeText tvCancel, @NonNull ShapeText tvSave, @NonNull TextView tvStore,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.constRoot = constRoot;
    this.ivQrcode = ivQrcode;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvStore = tvStore;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root for bind; attaching happens
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddKefuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error message only. Example: if both tv_save and tv_store are
      // missing, const_root, iv_qrcode and tv_cancel are found, id becomes R.id.tv_save, and the
      // break reports tv_save without ever looking up tv_store.
      id = R.id.const_root;
      ConstraintLayout constRoot = (ConstraintLayout) rootView.findViewById(id);
      if (constRoot == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = (ImageView) rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeText tvCancel = (ShapeText) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeText tvSave = (ShapeText) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = (TextView) rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogAddKefuBinding((ConstraintLayout) rootView, constRoot, ivQrcode, tvCancel,
          tvSave, tvStore, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
