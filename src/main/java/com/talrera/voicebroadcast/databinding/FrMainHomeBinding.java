/*
 * Holds the eight views of an inflated fr_main_home layout, among them a Lottie animation view, a
 * SwipeRefreshLayout and a RecyclerView. inflate builds the tree and passes it to bind. bind looks
 * up each id in order and builds the binding only if all eight are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class FrMainHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivLiveing;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space1;

  @NonNull
  public final ShapeView svLive;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ShapeText tvAudience;

  @NonNull
  public final TextView tvLiveTip;

  @NonNull
  public final ShapeText tvShopName;

  private FrMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivLiveing, @NonNull RecyclerView rvList, @NonNull Space space1,
      @NonNull ShapeView svLive, @NonNull SwipeRefreshLayout swipe, @NonNull ShapeText tvAudience,
      @NonNull TextView tvLiveTip, @NonNull ShapeText tvShopName) {
    this.rootView = rootView;
    this.ivLiveing = ivLiveing;
    this.rvList = rvList;
    this.space1 = space1;
    this.svLive = svLive;
    this.swipe = swipe;
    this.tvAudience = tvAudience;
    this.tvLiveTip = tvLiveTip;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false, and attaching is left
    // to the addView call.
    View root = inflater.inflate(R.layout.fr_main_home, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds all eight ids; findViewById also
   * checks the root itself.
   */
  @NonNull
  public static FrMainHomeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The order matters only for which id is reported: if both iv_liveing and swipe are absent,
      // the message names iv_liveing because its check runs first.
      id = R.id.iv_liveing;
      LottieAnimationView ivLiveing = rootView.findViewById(id);
      if (ivLiveing == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.sv_live;
      ShapeView svLive = rootView.findViewById(id);
      if (svLive == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_audience;
      ShapeText tvAudience = rootView.findViewById(id);
      if (tvAudience == null) {
        break missingId;
      }

      id = R.id.tv_live_tip;
      TextView tvLiveTip = rootView.findViewById(id);
      if (tvLiveTip == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      ShapeText tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new FrMainHomeBinding((ConstraintLayout) rootView, ivLiveing, rvList, space1, svLive,
          swipe, tvAudience, tvLiveTip, tvShopName);
    }
    // id holds the last id tried, which is the missing one, and is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
