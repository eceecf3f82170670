/*
 * Wraps the view tree of the item_store layout in one object whose public final fields point at
 * its named children, so callers reach them without looking each one up. inflate builds the tree
 * from R.layout.item_store, adds it to a parent only when asked, and hands the root to bind. bind
 * looks up the nineteen required children by id in a fixed order and passes them with the root to
 * the private constructor. If any child is absent, bind throws instead of returning a partial
 * binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemStoreBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constAddress;

  @NonNull
  public final ConstraintLayout constStoreImage;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivImage1;

  @NonNull
  public final ShapeableImageView ivImage2;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final ImageView ivToShop;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final ShapeText tvAddWx;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final ShapeText tvCall;

  @NonNull
  public final ShapeText tvCurStore;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ShapeText tvImageCount;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSwitchStore;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * returned a view, which is what makes the NonNull fields hold.
   */
  private ItemStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constAddress, @NonNull ConstraintLayout constStoreImage,
      @NonNull ImageView ivBg, @NonNull ShapeableImageView ivImage1,
      @NonNull ShapeableImageView ivImage2, @NonNull ImageView ivShopLogo,
      @NonNull ImageView ivToShop, @NonNull LinearLayout llStore, @NonNull TagFlowLayout tagFlow,
      @NonNull ShapeText tvAddWx, @NonNull TextView tvAddress, @NonNull TextView tvBusinessHours,
      @NonNull ShapeText tvCall, @NonNull ShapeText tvCurStore, @NonNull TextView tvDistance,
      @NonNull ShapeText tvImageCount, @NonNull TextView tvPermissionTip,
      @NonNull TextView tvShopName, @NonNull TextView tvSwitchStore) {
    this.root = rootView;
    this.constAddress = constAddress;
    this.constStoreImage = constStoreImage;
    this.ivBg = ivBg;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivShopLogo = ivShopLogo;
    this.ivToShop = ivToShop;
    this.llStore = llStore;
    this.tagFlow = tagFlow;
    this.tvAddWx = tvAddWx;
    this.tvAddress = tvAddress;
    this.tvBusinessHours = tvBusinessHours;
    this.tvCall = tvCall;
    this.tvCurStore = tvCurStore;
    this.tvDistance = tvDistance;
    this.tvImageCount = tvImageCount;
    this.tvPermissionTip = tvPermissionTip;
    this.tvShopName = tvShopName;
    this.tvSwitchStore = tvSwitchStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root rather than the
    // parent, which is what bind needs; a non-null parent is still used to create the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; a full set of views
    // returns from inside it, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.const_address;
      // findViewById searches rootView and all its descendants, so the children may sit at any
      // depth in the layout.
      ConstraintLayout constAddress = rootView.findViewById(id);
      if (constAddress == null) {
        break missingId;
      }

      id = R.id.const_store_image;
      ConstraintLayout constStoreImage = rootView.findViewById(id);
      if (constStoreImage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_image_1;
      ShapeableImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image_2;
      ShapeableImageView ivImage2 = rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      ImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.iv_to_shop;
      ImageView ivToShop = rootView.findViewById(id);
      if (ivToShop == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv_add_wx;
      ShapeText tvAddWx = rootView.findViewById(id);
      if (tvAddWx == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = rootView.findViewById(id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_call;
      ShapeText tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cur_store;
      ShapeText tvCurStore = rootView.findViewById(id);
      if (tvCurStore == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      ShapeText tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = rootView.findViewById(id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_switch_store;
      TextView tvSwitchStore = rootView.findViewById(id);
      if (tvSwitchStore == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException, after all lookups have passed.
      return new ItemStoreBinding((ConstraintLayout) rootView, constAddress, constStoreImage, ivBg,
          ivImage1, ivImage2, ivShopLogo, ivToShop, llStore, tagFlow, tvAddWx, tvAddress,
          tvBusinessHours, tvCall, tvCurStore, tvDistance, tvImageCount, tvPermissionTip, tvShopName,
          tvSwitchStore);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if tv_call were the
    // first view absent, the message would end with id/tv_call.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if both iv_bg and tv_call were
    // absent, the message would name iv_bg alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
