/*
 * Binds the item_shop layout to a holder with eight child views, among them a ShapeableImageView,
 * a NiceRatingBar, a RecyclerView and a RoundTextView. Both inflate methods end in bind, which
 * resolves every id against the root once and passes the results to the private constructor.
 * Because that constructor is reached only after every null check, each field is set once and is
 * never null. A missing child stops construction with an exception naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talrera.util.NiceRatingBar;
import com.talrera.view.RoundTextView;
import com.talrera.voicebroadcast.R;

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ShapeableImageView ivShopImage;

  @NonNull
  public final NiceRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RoundTextView tvAddress;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRenqi;

  @NonNull
  public final TextView tvShopName;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ItemShopBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCollection,
      @NonNull ShapeableImageView ivShopImage, @NonNull NiceRatingBar ratingBar,
      @NonNull RecyclerView rvLabel, @NonNull RoundTextView tvAddress, @NonNull TextView tvIndex,
      @NonNull TextView tvRenqi, @NonNull TextView tvShopName) {
    this.root = root;
    this.ivCollection = ivCollection;
    this.ivShopImage = ivShopImage;
    this.ratingBar = ratingBar;
    this.rvLabel = rvLabel;
    this.tvAddress = tvAddress;
    this.tvIndex = tvIndex;
    this.tvRenqi = tvRenqi;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater reads the root's layout attributes against that parent. Attachment
   * is left off there and done with addView only when asked, so the caller decides whether the
   * parent takes the view now.
   */
  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants by id. The eight checks run in field order,
   * so if both rv_label and tv_index are absent, the message names rv_label.
   */
  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    missingId: {
      ImageView ivCollection = rootView.findViewById(R.id.iv_collection);
      if (ivCollection == null) {
        id = R.id.iv_collection;
        break missingId;
      }

      ShapeableImageView ivShopImage = rootView.findViewById(R.id.iv_shop_image);
      if (ivShopImage == null) {
        id = R.id.iv_shop_image;
        break missingId;
      }

      NiceRatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
      if (ratingBar == null) {
        id = R.id.ratingBar;
        break missingId;
      }

      // rvLabel is only found here; this class sets no adapter or layout manager on it.
      RecyclerView rvLabel = rootView.findViewById(R.id.rv_label);
      if (rvLabel == null) {
        id = R.id.rv_label;
        break missingId;
      }

      RoundTextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        id = R.id.tv_address;
        break missingId;
      }

      TextView tvIndex = rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        id = R.id.tv_index;
        break missingId;
      }

      TextView tvRenqi = rootView.findViewById(R.id.tv_renqi);
      if (tvRenqi == null) {
        id = R.id.tv_renqi;
        break missingId;
      }

      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        id = R.id.tv_shop_name;
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eight lookups have already succeeded.
      return new ItemShopBinding((ConstraintLayout) rootView, ivCollection, ivShopImage, ratingBar,
          rvLabel, tvAddress, tvIndex, tvRenqi, tvShopName);
    }
    // Reached only through a break, so id holds the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
