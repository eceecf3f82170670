/*
 * Binds the fr_new_dolls_tab layout: bind looks up a header ConstraintLayout, two MagicIndicator
 * views, a MarketBannerView and two ViewPagers, and the private constructor stores them with the
 * root. The root is held twice, as the private rootView returned by getRoot and as the public root
 * field, both the same object. Inflate overloads inflate detached, optionally attach, then bind.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrera.view.MarketBannerView;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrNewDollsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final MagicIndicator indicatorBottom;

  @NonNull
  public final MagicIndicator indicatorHead;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MarketBannerView vBanner;

  @NonNull
  public final ViewPager vpDolls;

  @NonNull
  public final ViewPager vpRecommend;

  private FrNewDollsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull MagicIndicator indicatorBottom,
      @NonNull MagicIndicator indicatorHead, @NonNull ConstraintLayout root,
      @NonNull MarketBannerView vBanner, @NonNull ViewPager vpDolls,
      @NonNull ViewPager vpRecommend) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.indicatorBottom = indicatorBottom;
    this.indicatorHead = indicatorHead;
    this.root = root;
    this.vBanner = vBanner;
    this.vpDolls = vpDolls;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrNewDollsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrNewDollsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fr_new_dolls_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrNewDollsTabBinding bind(@NonNull View rootView) {
    // On any break id holds the last id assigned, which names the view the exception reports.
    int id;
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.indicator_bottom;
      MagicIndicator indicatorBottom = rootView.findViewById(id);
      if (indicatorBottom == null) {
        break missingId;
      }

      id = R.id.indicator_head;
      MagicIndicator indicatorHead = rootView.findViewById(id);
      if (indicatorHead == null) {
        break missingId;
      }

      // This cast needs no lookup and has no break; it runs before the banner and pager lookups,
      // so a root of another class throws ClassCastException even when those views are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.v_banner;
      MarketBannerView vBanner = rootView.findViewById(id);
      if (vBanner == null) {
        break missingId;
      }

      id = R.id.vp_dolls;
      ViewPager vpDolls = rootView.findViewById(id);
      if (vpDolls == null) {
        break missingId;
      }

      id = R.id.vp_recommend;
      ViewPager vpRecommend = rootView.findViewById(id);
      if (vpRecommend == null) {
        break missingId;
      }

      return new FrNewDollsTabBinding((ConstraintLayout) rootView, clHead, indicatorBottom,
          indicatorHead, root, vBanner, vpDolls, vpRecommend);
    }
    // If vp_recommend is absent, id is still R.id.vp_recommend here and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
