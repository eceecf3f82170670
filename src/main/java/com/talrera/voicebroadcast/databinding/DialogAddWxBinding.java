/*
 * Wraps the views of the dialog_add_wx layout in one object, so callers reach each child through a
 * typed final field instead of repeated lookups. Callers either inflate the layout, which hands
 * the new tree to bind, or call bind on a tree they already have. bind resolves all six child ids
 * and calls the private constructor only when every one is found. Once built, the object holds
 * fixed references, and getRoot returns the same root each time.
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

public final class DialogAddWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike rootView, this is found by its id; findViewById also checks the root itself, so it may
   * be the same view as rootView if the root carries that id.
   */
  @NonNull
  public final ConstraintLayout constRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ShapeText tvSave;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvText;

  private DialogAddWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constRoot, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrcode, @NonNull ShapeText tvSave, @NonNull TextView tvStore,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.constRoot = constRoot;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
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
  public static DialogAddWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent and is
    // attached separately below. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported below.
    int id;
    missingId: {
      id = R.id.const_root;
      ConstraintLayout constRoot = rootView.findViewById(id);
      if (constRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeText tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every child was found.
      return new DialogAddWxBinding((ConstraintLayout) rootView, constRoot, ivClose, ivQrcode,
          tvSave, tvStore, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
