/*
 * Binds item_newcomer_reward: a ConstraintLayout root with two ImageViews (iv_red_package,
 * iv_status), a Space and three TextViews (tv_get, tv_reward_tip, tv_reward_tip2). Either inflate
 * overload ends in bind, which visits these six ids in order. It either returns a complete holder
 * or throws for the first id it cannot find. Nothing is cached beyond the final fields, so binding
 * the same root again repeats every lookup and creates a new holder.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class ItemNewcomerRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedPackage;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This is the androidx.legacy Space. A framework android.widget.Space under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvRewardTip2;

  private ItemNewcomerRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedPackage, @NonNull ImageView ivStatus, @NonNull Space space,
      @NonNull TextView tvGet, @NonNull TextView tvRewardTip, @NonNull TextView tvRewardTip2) {
    this.rootView = rootView;
    this.ivRedPackage = ivRedPackage;
    this.ivStatus = ivStatus;
    this.space = space;
    this.tvGet = tvGet;
    this.tvRewardTip = tvRewardTip;
    this.tvRewardTip2 = tvRewardTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewcomerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewcomerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newcomer_reward, parent, false);
    if (attachToParent) {
      // The view is added only after inflation with attachToRoot false, so bind still receives the
      // layout's root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewcomerRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivRedPackage = (ImageView) rootView.findViewById(id = R.id.iv_red_package);
      if (ivRedPackage == null) {
        break missingId;
      }

      ImageView ivStatus = (ImageView) rootView.findViewById(id = R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      // Even a Space, which draws nothing, is required; its absence aborts binding like any other
      // view.
      Space space = (Space) rootView.findViewById(id = R.id.space);
      if (space == null) {
        break missingId;
      }

      TextView tvGet = (TextView) rootView.findViewById(id = R.id.tv_get);
      if (tvGet == null) {
        break missingId;
      }

      TextView tvRewardTip = (TextView) rootView.findViewById(id = R.id.tv_reward_tip);
      if (tvRewardTip == null) {
        break missingId;
      }

      // tv_reward_tip and tv_reward_tip2 are separate ids, so each is looked up on its own and
      // each must exist.
      TextView tvRewardTip2 = (TextView) rootView.findViewById(id = R.id.tv_reward_tip2);
      if (tvRewardTip2 == null) {
        break missingId;
      }

      return new ItemNewcomerRewardBinding((ConstraintLayout) rootView, ivRedPackage, ivStatus,
          space, tvGet, tvRewardTip, tvRewardTip2);
    }
    // For example, if only tv_get is missing, the checks break with id equal to R.id.tv_get. The
    // two tip views are never searched, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
