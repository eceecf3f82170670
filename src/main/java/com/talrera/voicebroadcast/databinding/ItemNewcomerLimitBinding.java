/*
 * Binds item_newcomer_limit, a ConstraintLayout root with a ShapeableImageView, one ShapeView
 * background, a ShapeText, a name TextView and a ComposeTextView price. The public fields are
 * final and are filled only by bind through the private constructor, so each instance reflects a
 * fully resolved view tree. Lookup order is iv_image, sv_bg, tv_go, tv_name, tv_price. The first
 * absent id aborts binding with a NullPointerException carrying its resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemNewcomerLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final ShapeText tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ComposeTextView tvPrice;

  private ItemNewcomerLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeView svBg, @NonNull ShapeText tvGo,
      @NonNull TextView tvName, @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.svBg = svBg;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewcomerLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view stays detached and its root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewcomerLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own
    // ConstraintLayout, which the cast in bind expects.
    View root = inflater.inflate(R.layout.item_newcomer_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewcomerLimitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break and can be read by
    // getResourceName below.
    int id;
    missingId: {
      ShapeableImageView ivImage = (ShapeableImageView) rootView.findViewById(id = R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      ShapeView svBg = (ShapeView) rootView.findViewById(id = R.id.sv_bg);
      if (svBg == null) {
        break missingId;
      }

      ShapeText tvGo = (ShapeText) rootView.findViewById(id = R.id.tv_go);
      if (tvGo == null) {
        break missingId;
      }

      TextView tvName = (TextView) rootView.findViewById(id = R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      ComposeTextView tvPrice = (ComposeTextView) rootView.findViewById(id = R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // Each reference passed here was checked non-null above, so the holder's @NonNull fields
      // hold.
      return new ItemNewcomerLimitBinding((ConstraintLayout) rootView, ivImage, svBg, tvGo, tvName,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
