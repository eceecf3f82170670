/*
 * Binds the item_shop_list layout to a holder with four child views: an image, two plain TextViews
 * and a ComposeTextView for the price. Callers inflate through either inflate method or hand an
 * existing view to bind. bind looks each id up once, in order, and passes the views to the private
 * constructor, so all fields are final and non-null after a successful call.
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

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class ItemShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CusImageView civGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final ComposeTextView tvPrice;

  private ItemShopListBinding(@NonNull ConstraintLayout root, @NonNull CusImageView civGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvOriginPrice,
      @NonNull ComposeTextView tvPrice) {
    this.root = root;
    this.civGoods = civGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with a null parent, so the returned root is not attached to
   * any container.
   */
  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // item_shop_list must keep the four ids looked up below, or bind throws.
    View root = inflater.inflate(R.layout.item_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id. With tv_goods_name absent, the message names
   * tv_goods_name, and the two price views are never searched.
   */
  @NonNull
  public static ItemShopListBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    missingId: {
      CusImageView civGoods = rootView.findViewById(R.id.civ_goods);
      if (civGoods == null) {
        id = R.id.civ_goods;
        break missingId;
      }

      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        id = R.id.tv_goods_name;
        break missingId;
      }

      TextView tvOriginPrice = rootView.findViewById(R.id.tv_origin_price);
      if (tvOriginPrice == null) {
        id = R.id.tv_origin_price;
        break missingId;
      }

      ComposeTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a ConstraintLayout.
      return new ItemShopListBinding((ConstraintLayout) rootView, civGoods, tvGoodsName,
          tvOriginPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
