/*
 * Holds typed references to the views of the fr_shopmall_new layout, whose root must be a
 * ConstraintLayout. The one-argument inflate forwards a null parent to the three-argument form.
 * That form inflates fr_shopmall_new, adds it to the parent if asked, and hands the root to bind.
 * bind resolves seven children by id, among them an AppBarLayout, a ViewPager and a
 * MagicIndicator. It fails with a NullPointerException naming the first id it cannot find.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.RefreshLottieHeader;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrShopmallNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShopOrder;

  @NonNull
  public final RefreshLottieHeader refreshHeader;

  @NonNull
  public final AppBarLayout shopAppbar;

  @NonNull
  public final MagicIndicator shopIndicator;

  @NonNull
  public final ViewPager shopPager;

  @NonNull
  public final CusRefreshLayout swipe;

  @NonNull
  public final View viewTopBg;

  private FrShopmallNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShopOrder,
      @NonNull RefreshLottieHeader refreshHeader, @NonNull AppBarLayout shopAppbar,
      @NonNull MagicIndicator shopIndicator, @NonNull ViewPager shopPager,
      @NonNull CusRefreshLayout swipe, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.ivShopOrder = ivShopOrder;
    this.refreshHeader = refreshHeader;
    this.shopAppbar = shopAppbar;
    this.shopIndicator = shopIndicator;
    this.shopPager = shopPager;
    this.swipe = swipe;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrShopmallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrShopmallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_shopmall_new, parent, false);
    // This is done apart from inflate so that bind sees the inflated root itself, not the parent
    // that inflate would return when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrShopmallNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null, so reaching the return
    // below means every child exists. findViewById also searches nested views, so these views need
    // not be direct children of the root.
    missingId: {
      id = R.id.iv_shop_order;
      ImageView ivShopOrder = rootView.findViewById(id);
      if (ivShopOrder == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      RefreshLottieHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.shop_appbar;
      AppBarLayout shopAppbar = rootView.findViewById(id);
      if (shopAppbar == null) {
        break missingId;
      }

      id = R.id.shop_indicator;
      MagicIndicator shopIndicator = rootView.findViewById(id);
      if (shopIndicator == null) {
        break missingId;
      }

      id = R.id.shop_pager;
      ViewPager shopPager = rootView.findViewById(id);
      if (shopPager == null) {
        break missingId;
      }

      id = R.id.swipe;
      CusRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      return new FrShopmallNewBinding((ConstraintLayout) rootView, ivShopOrder, refreshHeader,
          shopAppbar, shopIndicator, shopPager, swipe, viewTopBg);
    }
    // id holds whichever lookup failed, so getResourceName gives a name in package:type/entry form
    // rather than a bare integer. It ends in id/swipe when the swipe lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
