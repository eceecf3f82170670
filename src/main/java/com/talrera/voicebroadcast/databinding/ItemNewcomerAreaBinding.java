/*
 * Binds item_newcomer_area: a ConstraintLayout card with a ShapeableImageView, two ShapeView
 * backgrounds, a ShapeText, a name TextView and a ComposeTextView for the price. bind checks six
 * ids in a fixed order and builds the holder only when all are present. Otherwise it throws with
 * the name of the first missing id. The structure matches the item_newcomer_limit binding except
 * for the extra sv_price_bg view.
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

public final class ItemNewcomerAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeView svBg;

  /**
   * Both backgrounds share the ShapeView type, so only their ids, sv_bg and sv_price_bg, tell them
   * apart in bind.
   */
  @NonNull
  public final ShapeView svPriceBg;

  @NonNull
  public final ShapeText tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ComposeTextView tvPrice;

  private ItemNewcomerAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeView svBg, @NonNull ShapeView svPriceBg,
      @NonNull ShapeText tvGo, @NonNull TextView tvName, @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.svBg = svBg;
    this.svPriceBg = svPriceBg;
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
  public static ItemNewcomerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewcomerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while keeping the result detached.
    View root = inflater.inflate(R.layout.item_newcomer_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewcomerAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view found under iv_image but of another class makes this cast throw ClassCastException,
      // which bypasses the missing-id message.
      ShapeableImageView ivImage = (ShapeableImageView) rootView.findViewById(id = R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      ShapeView svBg = (ShapeView) rootView.findViewById(id = R.id.sv_bg);
      if (svBg == null) {
        break missingId;
      }

      ShapeView svPriceBg = (ShapeView) rootView.findViewById(id = R.id.sv_price_bg);
      if (svPriceBg == null) {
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

      // tv_price must be a ComposeTextView, not merely a TextView, for this cast to succeed.
      ComposeTextView tvPrice = (ComposeTextView) rootView.findViewById(id = R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemNewcomerAreaBinding((ConstraintLayout) rootView, ivImage, svBg, svPriceBg,
          tvGo, tvName, tvPrice);
    }
    // Reached only through a break, so id holds the last id searched. If sv_price_bg is missing,
    // the message names sv_price_bg, and tv_go, tv_name and tv_price go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
