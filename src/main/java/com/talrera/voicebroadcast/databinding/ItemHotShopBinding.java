/*
 * Maps the item_hot_shop layout to one object carrying its ConstraintLayout root and six child
 * views, among them a nested ConstraintLayout and several custom view classes. inflate creates the
 * tree and always completes via bind, which looks the six IDs up in a fixed order and stops at the
 * first that is absent. The fields are final and set only by the private constructor, so each
 * reference stays tied to the tree it was bound from.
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

import com.lihang.ShadowLayout;
import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class ItemHotShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ComposeTextView ctvPrice;

  @NonNull
  public final CusImageView ivIcon;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShapeText tvGo;

  @NonNull
  public final TextView tvName;

  private ItemHotShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ComposeTextView ctvPrice,
      @NonNull CusImageView ivIcon, @NonNull ShadowLayout shadowLayout, @NonNull ShapeText tvGo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ctvPrice = ctvPrice;
    this.ivIcon = ivIcon;
    this.shadowLayout = shadowLayout;
    this.tvGo = tvGo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent while leaving the add to the next step.
    View root = inflater.inflate(R.layout.item_hot_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for error reporting. Lookups run cl_content, ctv_price, iv_icon,
      // shadowLayout, tv_go, tv_name, and the exception names the earliest missing one. For
      // example, with ctv_price and tv_go both absent it names ctv_price.
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ctv_price;
      ComposeTextView ctvPrice = rootView.findViewById(id);
      if (ctvPrice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The result of findViewById is cast to the declared type on assignment. A view under
      // iv_icon of another class therefore fails with ClassCastException rather than the
      // missing-view error.
      CusImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_go;
      ShapeText tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHotShopBinding((ConstraintLayout) rootView, clContent, ctvPrice, ivIcon,
          shadowLayout, tvGo, tvName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
