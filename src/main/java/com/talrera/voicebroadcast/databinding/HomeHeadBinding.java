/*
 * Inflates or wraps the home_head layout and holds its ConstraintLayout root plus eight child
 * views, among them a banner pager with its indicator, two spinners in frames, and two text views.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order. It either
 * builds the binding from all of them or throws, naming the first id it could not find. A built
 * binding only holds these references, set once in the constructor; it never looks views up again.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.weiget.spinner.views.NiceSpinner;
import com.talrera.voicebroadcast.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public final class HomeHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final DrawableIndicator bannerIndicator;

  @NonNull
  public final FrameLayout flSpinner1;

  @NonNull
  public final FrameLayout flSpinner2;

  @NonNull
  public final NiceSpinner spinner1;

  @NonNull
  public final NiceSpinner spinner2;

  @NonNull
  public final TextView tvRenqiRank;

  @NonNull
  public final TextView tvScoreRank;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field ever holds
   * null.
   */
  private HomeHeadBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner,
      @NonNull DrawableIndicator bannerIndicator, @NonNull FrameLayout flSpinner1,
      @NonNull FrameLayout flSpinner2, @NonNull NiceSpinner spinner1, @NonNull NiceSpinner spinner2,
      @NonNull TextView tvRenqiRank, @NonNull TextView tvScoreRank) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.flSpinner1 = flSpinner1;
    this.flSpinner2 = flSpinner2;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.tvRenqiRank = tvRenqiRank;
    this.tvScoreRank = tvScoreRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; the inflater is told not to attach, so it
    // returns the inflated root rather than the parent, and attaching happens on the next lines
    // when asked.
    View root = inflater.inflate(R.layout.home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // Lookups run in the order written, so when several views are absent only the earliest is
    // reported; with both banner and spinner_1 missing, the message names banner.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and all its descendants, and the returned view is cast to
      // the variable's type, so a view with this id but another class throws ClassCastException
      // instead of breaking out.
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      DrawableIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.fl_spinner_1;
      FrameLayout flSpinner1 = rootView.findViewById(id);
      if (flSpinner1 == null) {
        break missingId;
      }

      id = R.id.fl_spinner_2;
      FrameLayout flSpinner2 = rootView.findViewById(id);
      if (flSpinner2 == null) {
        break missingId;
      }

      id = R.id.spinner_1;
      NiceSpinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner_2;
      NiceSpinner spinner2 = rootView.findViewById(id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.tv_renqi_rank;
      TextView tvRenqiRank = rootView.findViewById(id);
      if (tvRenqiRank == null) {
        break missingId;
      }

      id = R.id.tv_score_rank;
      TextView tvScoreRank = rootView.findViewById(id);
      if (tvScoreRank == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new HomeHeadBinding((ConstraintLayout) rootView, banner, bannerIndicator, flSpinner1,
          flSpinner2, spinner1, spinner2, tvRenqiRank, tvScoreRank);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_score_rank yields a message ending in id/tv_score_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
