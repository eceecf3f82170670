/*
 * Binds the item_main_topic_2 layout to a rounded doll image, a coin row and two coin text views
 * under a ConstraintLayout root. Both inflate overloads build the tree and call bind. bind checks
 * iv_doll, ll_coin, tv_coin and tv_coin_bi in that order. It throws a NullPointerException naming
 * the first one it cannot find.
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

import com.talrera.voicebroadcast.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMainTopic2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivDoll;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinBi;

  private ItemMainTopic2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivDoll, @NonNull LinearLayout llCoin, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinBi) {
    this.rootView = rootView;
    this.ivDoll = ivDoll;
    this.llCoin = llCoin;
    this.tvCoin = tvCoin;
    this.tvCoinBi = tvCoinBi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTopic2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTopic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; passing attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_main_topic_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTopic2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first absent view. For
    // example, with ll_coin absent, id is R.id.ll_coin, and tv_coin and tv_coin_bi are never
    // checked.
    missingId: {
      id = R.id.iv_doll;
      RoundedImageView ivDoll = rootView.findViewById(id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_bi;
      TextView tvCoinBi = rootView.findViewById(id);
      if (tvCoinBi == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemMainTopic2Binding((ConstraintLayout) rootView, ivDoll, llCoin, tvCoin,
          tvCoinBi);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
