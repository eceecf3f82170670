/*
 * Binds the item_fun_list_sub layout, whose ConstraintLayout root holds eight required children: a
 * ShapeableImageView, two LinearLayouts, two ShapeTexts, two TextViews and a ComposeTextView for
 * the price. Both inflate overloads finish in bind, which looks each child up by id in a fixed
 * sequence. The first missing child ends the sequence with a NullPointerException naming its
 * resource, so a constructed binding always has all eight fields set. This is the largest binding
 * here, so the lookup order matters most when diagnosing a layout that lacks several of these
 * views.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class ItemFunListSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ShapeText tvCount;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvGoldOriginal;

  @NonNull
  public final ShapeText tvLabel;

  @NonNull
  public final ComposeTextView tvPrice;

  private ItemFunListSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPrice, @NonNull ShapeText tvCount, @NonNull TextView tvDollName,
      @NonNull TextView tvGoldOriginal, @NonNull ShapeText tvLabel, @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llName = llName;
    this.llPrice = llPrice;
    this.tvCount = tvCount;
    this.tvDollName = tvDollName;
    this.tvGoldOriginal = tvGoldOriginal;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunListSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunListSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the addView below does the attaching only when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fun_list_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunListSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is iv_image, ll_name, ll_price, tv_count, tv_doll_name, tv_gold_original,
      // tv_label, tv_price. A root missing ll_price and tv_label reports ll_price, because it
      // comes earlier.
      id = R.id.iv_image;
      ShapeableImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeText tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = rootView.findViewById(id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_gold_original;
      TextView tvGoldOriginal = rootView.findViewById(id);
      if (tvGoldOriginal == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeText tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // tv_price is looked up last, so it is reported only when the seven views before it were all
      // found.
      id = R.id.tv_price;
      ComposeTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new ItemFunListSubBinding((ConstraintLayout) rootView, ivImage, llName, llPrice,
          tvCount, tvDollName, tvGoldOriginal, tvLabel, tvPrice);
    }
    // id holds the resource id of the failed lookup, and it is converted to its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
