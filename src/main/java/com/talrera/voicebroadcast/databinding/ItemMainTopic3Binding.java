/*
 * Inflates or wraps the item_main_topic_3 layout and exposes its rounded doll image, status dot,
 * coin and status rows, and coin and name text views as typed fields. The inflate overloads
 * produce the tree and hand its root to bind. bind looks up seven ids in fixed order and builds
 * the holder only if each is found. Otherwise it throws a NullPointerException naming the first id
 * that was not found.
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

import com.talrera.voicebroadcast.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMainTopic3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivDoll;

  @NonNull
  public final ImageView ivStatusDot;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinBi;

  @NonNull
  public final TextView tvDollName;

  private ItemMainTopic3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivDoll, @NonNull ImageView ivStatusDot,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llStatus, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinBi, @NonNull TextView tvDollName) {
    this.rootView = rootView;
    this.ivDoll = ivDoll;
    this.ivStatusDot = ivStatusDot;
    this.llCoin = llCoin;
    this.llStatus = llStatus;
    this.tvCoin = tvCoin;
    this.tvCoinBi = tvCoinBi;
    this.tvDollName = tvDollName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTopic3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTopic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does so when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_topic_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTopic3Binding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor with id still set to the failing lookup. For example, if
    // tv_coin is absent, id is R.id.tv_coin and tv_coin_bi and tv_doll_name are left unchecked.
    missingId: {
      id = R.id.iv_doll;
      RoundedImageView ivDoll = rootView.findViewById(id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.iv_status_dot;
      ImageView ivStatusDot = rootView.findViewById(id);
      if (ivStatusDot == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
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

      id = R.id.tv_doll_name;
      TextView tvDollName = rootView.findViewById(id);
      if (tvDollName == null) {
        break missingId;
      }

      // Every view resolved; the cast of the root throws ClassCastException if it is not a
      // ConstraintLayout.
      return new ItemMainTopic3Binding((ConstraintLayout) rootView, ivDoll, ivStatusDot, llCoin,
          llStatus, tvCoin, tvCoinBi, tvDollName);
    }
    // The resource name of the failing id goes into the message so the absent view is identified
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
