/*
 * Gives typed access to the twelve views in the ac_main_top_view layout: a BannerViewPager with
 * its DrawableIndicator, two card containers with their CusImageView and HMSCountdownTimeView
 * children, two RecyclerViews, and two more ConstraintLayouts. Both inflate overloads inflate the
 * layout detached and then pass the root to bind. bind looks up each id in a fixed order and
 * either returns a complete binding or throws for the first id it cannot find. The fields are
 * final and public, so callers read them directly after binding.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.view.HMSCountdownTimeView;
import com.talrera.voicebroadcast.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public final class AcMainTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableIndicator bannerIndicator;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final ConstraintLayout cardLeft;

  @NonNull
  public final ConstraintLayout cardRight;

  @NonNull
  public final ConstraintLayout clMainRecommend;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CusImageView ivLeft;

  @NonNull
  public final CusImageView ivRight;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final HMSCountdownTimeView tvCountDownLeft;

  @NonNull
  public final HMSCountdownTimeView tvCountDownRight;

  /**
   * Takes every view already resolved and non-null. Only bind calls it, so a half-filled binding
   * cannot exist.
   */
  private AcMainTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableIndicator bannerIndicator, @NonNull BannerViewPager bannerViewPager,
      @NonNull ConstraintLayout cardLeft, @NonNull ConstraintLayout cardRight,
      @NonNull ConstraintLayout clMainRecommend, @NonNull ConstraintLayout clTop,
      @NonNull CusImageView ivLeft, @NonNull CusImageView ivRight, @NonNull RecyclerView rvIcon,
      @NonNull RecyclerView rvTopic, @NonNull HMSCountdownTimeView tvCountDownLeft,
      @NonNull HMSCountdownTimeView tvCountDownRight) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewPager = bannerViewPager;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.clMainRecommend = clMainRecommend;
    this.clTop = clTop;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rvIcon = rvIcon;
    this.rvTopic = rvTopic;
    this.tvCountDownLeft = tvCountDownLeft;
    this.tvCountDownRight = tvCountDownRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMainTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The returned root has no layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate never attaches the view itself. Setting
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ac_main_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMainTopViewBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces twelve separate throw sites. Any failed lookup breaks to the shared
    // error path below. id then still holds the failing id, because it is assigned just before
    // each findViewById.
    missingId: {
      id = R.id.banner_indicator;
      // findViewById searches the whole subtree under rootView. That is how views nested inside
      // card_left or card_right are still found from the root.
      DrawableIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_viewPager;
      BannerViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.card_left;
      ConstraintLayout cardLeft = rootView.findViewById(id);
      if (cardLeft == null) {
        break missingId;
      }

      id = R.id.card_right;
      ConstraintLayout cardRight = rootView.findViewById(id);
      if (cardRight == null) {
        break missingId;
      }

      id = R.id.cl_main_recommend;
      ConstraintLayout clMainRecommend = rootView.findViewById(id);
      if (clMainRecommend == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_left;
      CusImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      CusImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = rootView.findViewById(id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = rootView.findViewById(id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tv_count_down_left;
      HMSCountdownTimeView tvCountDownLeft = rootView.findViewById(id);
      if (tvCountDownLeft == null) {
        break missingId;
      }

      // Checked last, so if this id and an earlier one such as card_left are both missing, the
      // message names card_left.
      id = R.id.tv_count_down_right;
      HMSCountdownTimeView tvCountDownRight = rootView.findViewById(id);
      if (tvCountDownRight == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Binding some other
      // root view fails with a ClassCastException instead of the NullPointerException below.
      return new AcMainTopViewBinding((ConstraintLayout) rootView, bannerIndicator, bannerViewPager,
          cardLeft, cardRight, clMainRecommend, clTop, ivLeft, ivRight, rvIcon, rvTopic,
          tvCountDownLeft, tvCountDownRight);
    }
    // Reached only through a break. The int id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
