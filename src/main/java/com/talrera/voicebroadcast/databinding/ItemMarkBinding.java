/*
 * Binds the item_mark layout: a ConstraintLayout root holding a NiceRatingBar and two TextViews,
 * tv_date and tv_shop_name. Inflation always passes through bind, which checks the three ids in a
 * fixed order (ratingBar, tv_date, tv_shop_name) and stops at the first one it cannot find. All
 * four references are final and assigned once in the private constructor, which only bind calls.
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

import com.talrera.util.NiceRatingBar;
import com.talrera.voicebroadcast.R;

public final class ItemMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceRatingBar ratingBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShopName;

  private ItemMarkBinding(@NonNull ConstraintLayout rootView, @NonNull NiceRatingBar ratingBar,
      @NonNull TextView tvDate, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvDate = tvDate;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container, so the caller supplies
    // them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing. For example, if tv_date is absent, id equals R.id.tv_date and tv_shop_name is never
    // searched.
    int id;
    missingId: {
      NiceRatingBar ratingBar = (NiceRatingBar) rootView.findViewById(id = R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      TextView tvDate = (TextView) rootView.findViewById(id = R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      TextView tvShopName = (TextView) rootView.findViewById(id = R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemMarkBinding((ConstraintLayout) rootView, ratingBar, tvDate, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
