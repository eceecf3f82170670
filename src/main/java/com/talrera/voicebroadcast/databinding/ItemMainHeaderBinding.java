/*
 * Inflates or wraps the item_main_header layout and returns typed references to its banner pager,
 * banner indicator, inner header layout, two spinner frames, two spinners and two rank text views.
 * Each inflate overload builds the view tree and passes its root to bind. bind looks up each child
 * by id in a fixed order and builds the holder only when every lookup finds a view. Otherwise it
 * throws a NullPointerException naming the first id that found nothing. All references are final,
 * so one holder stays tied to the single tree it was built from.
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

public final class ItemMainHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final DrawableIndicator bannerIndicator;

  @NonNull
  public final ConstraintLayout consHead;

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

  private ItemMainHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner,
      @NonNull DrawableIndicator bannerIndicator, @NonNull ConstraintLayout consHead,
      @NonNull FrameLayout flSpinner1, @NonNull FrameLayout flSpinner2,
      @NonNull NiceSpinner spinner1, @NonNull NiceSpinner spinner2, @NonNull TextView tvRenqiRank,
      @NonNull TextView tvScoreRank) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.consHead = consHead;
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
  public static ItemMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row comes back unattached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching is always
    // false here and is done by the addView below when asked. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break leaves it on the first view not
    // found. For example, if banner and banner_indicator resolve but cons_head does not, id ends
    // as R.id.cons_head.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      DrawableIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.cons_head;
      ConstraintLayout consHead = rootView.findViewById(id);
      if (consHead == null) {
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

      // Reached only after all nine lookups succeed; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemMainHeaderBinding((ConstraintLayout) rootView, banner, bannerIndicator,
          consHead, flSpinner1, flSpinner2, spinner1, spinner2, tvRenqiRank, tvScoreRank);
    }
    // Turns the numeric id into its resource name, in package:type/entry form such as ending in
    // id/cons_head, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
