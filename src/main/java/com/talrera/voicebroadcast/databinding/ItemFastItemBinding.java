/*
 * Binds the item_fast_item layout, whose ConstraintLayout root holds six required children: a
 * ShapeView, a ComposeTextView, two ImageViews, a TextView and a ShapeText. Both inflate overloads
 * end in bind, which looks up the six children one at a time and stops at the first missing one
 * with a NullPointerException that names it. The fields are final and filled once by the private
 * constructor.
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

import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemFastItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ComposeTextView ctv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeText tvPrice;

  private ItemFastItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ComposeTextView ctv, @NonNull ImageView ivCheck, @NonNull ImageView ivCoin,
      @NonNull TextView tvDesc, @NonNull ShapeText tvPrice) {
    this.rootView = rootView;
    this.base = base;
    this.ctv = ctv;
    this.ivCheck = ivCheck;
    this.ivCoin = ivCoin;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params during inflation. The explicit addView
    // attaches only on request, and a null parent with true throws there.
    View root = inflater.inflate(R.layout.item_fast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Six lookups run in the order base, ctv, iv_check, iv_coin, tv_desc, tv_price. A root
      // missing only tv_price passes the first five and then breaks with tv_price's id.
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ctv;
      ComposeTextView ctv = rootView.findViewById(id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = rootView.findViewById(id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ShapeText tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // All six views were found by this point. The root must still be a ConstraintLayout for the
      // cast to succeed.
      return new ItemFastItemBinding((ConstraintLayout) rootView, base, ctv, ivCheck, ivCoin,
          tvDesc, tvPrice);
    }
    // Because id was reassigned before each lookup, it names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
