/*
 * Binds the fr_catch_doll layout to typed view references. inflate turns the layout resource into
 * a view tree and passes its root to bind, which finds each required child by ID and then calls
 * the private constructor with all of them. Callers can also pass an already inflated root
 * straight to bind. Afterwards they read the public final fields and getRoot instead of calling
 * findViewById themselves. Each field is set once in the constructor, so one instance describes
 * exactly one view tree; if any listed child is absent, bind throws instead of creating an
 * instance.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.view.AutoToolbar;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.DisplayAdsView;
import com.talrera.view.FallingView;
import com.talrera.view.LoopViewPager;
import com.talrera.view.RefreshLottieHeader;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrCatchDollBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ConstraintLayout, so a layout whose
   * root is any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are non-null because bind reaches the constructor only after every lookup
   * has returned a view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bannerFrame;

  @NonNull
  public final MagicIndicator categoryIndicator;

  @NonNull
  public final ConstraintLayout clKill;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout consGold;

  @NonNull
  public final ConstraintLayout consSilver;

  @NonNull
  public final DisplayAdsView dav;

  @NonNull
  public final FallingView fv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivGoldIcon;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSilverIcon;

  @NonNull
  public final RefreshLottieHeader refreshHeader;

  /**
   * Space here is the androidx.legacy widget, not android.widget.Space. A view of another class
   * under this ID makes its assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceSilver;

  @NonNull
  public final ShapeText stMessageCount;

  @NonNull
  public final ShapeText stSearch;

  @NonNull
  public final CusRefreshLayout swipeLayout;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvSilver;

  @NonNull
  public final ShapeText viewBg;

  @NonNull
  public final ShapeText viewSilverBg;

  @NonNull
  public final View viewTop;

  /**
   * vp is looked up as a plain ViewPager, while vp_kill must be a LoopViewPager. Each lookup's
   * declared type is what the view in the layout has to be an instance of.
   */
  @NonNull
  public final ViewPager vp;

  @NonNull
  public final LoopViewPager vpKill;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument list in bind, because several arguments share a type
   * (ConstraintLayout, ImageView, ShapeText). Reordering one side without the other would compile
   * but assign the wrong views.
   */
  private FrCatchDollBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout bannerFrame, @NonNull MagicIndicator categoryIndicator,
      @NonNull ConstraintLayout clKill, @NonNull ConstraintLayout clMsg,
      @NonNull ConstraintLayout consGold, @NonNull ConstraintLayout consSilver,
      @NonNull DisplayAdsView dav, @NonNull FallingView fv, @NonNull ImageView iv2,
      @NonNull ImageView ivGoldIcon, @NonNull ImageView ivKefu, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSilverIcon, @NonNull RefreshLottieHeader refreshHeader,
      @NonNull Space space, @NonNull Space spaceSilver, @NonNull ShapeText stMessageCount,
      @NonNull ShapeText stSearch, @NonNull CusRefreshLayout swipeLayout,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvGold, @NonNull TextView tvSilver,
      @NonNull ShapeText viewBg, @NonNull ShapeText viewSilverBg, @NonNull View viewTop,
      @NonNull ViewPager vp, @NonNull LoopViewPager vpKill) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerFrame = bannerFrame;
    this.categoryIndicator = categoryIndicator;
    this.clKill = clKill;
    this.clMsg = clMsg;
    this.consGold = consGold;
    this.consSilver = consSilver;
    this.dav = dav;
    this.fv = fv;
    this.iv2 = iv2;
    this.ivGoldIcon = ivGoldIcon;
    this.ivKefu = ivKefu;
    this.ivLogo = ivLogo;
    this.ivSilverIcon = ivSilverIcon;
    this.refreshHeader = refreshHeader;
    this.space = space;
    this.spaceSilver = spaceSilver;
    this.stMessageCount = stMessageCount;
    this.stSearch = stSearch;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvGold = tvGold;
    this.tvSilver = tvSilver;
    this.viewBg = viewBg;
    this.viewSilverBg = viewSilverBg;
    this.viewTop = viewTop;
    this.vp = vp;
    this.vpKill = vpKill;
  }

  /**
   * Returns the root stored at construction; no inflation or lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent. The layout inflates without parent layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FrCatchDollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so the parent only supplies layout params. When attaching
   * is requested, it is done separately with addView before bind. In that case the parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static FrCatchDollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_catch_doll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrCatchDollBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the child that was
    // not found.
    int id;
    // Each break leaves this labeled block and skips the return. Lookups run in a fixed order, so
    // if several children are missing only the first in this sequence is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type at this assignment.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_frame;
      ConstraintLayout bannerFrame = rootView.findViewById(id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.category_indicator;
      MagicIndicator categoryIndicator = rootView.findViewById(id);
      if (categoryIndicator == null) {
        break missingId;
      }

      id = R.id.cl_kill;
      ConstraintLayout clKill = rootView.findViewById(id);
      if (clKill == null) {
        break missingId;
      }

      id = R.id.cl_msg;
      ConstraintLayout clMsg = rootView.findViewById(id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.cons_gold;
      ConstraintLayout consGold = rootView.findViewById(id);
      if (consGold == null) {
        break missingId;
      }

      id = R.id.cons_silver;
      ConstraintLayout consSilver = rootView.findViewById(id);
      if (consSilver == null) {
        break missingId;
      }

      id = R.id.dav;
      DisplayAdsView dav = rootView.findViewById(id);
      if (dav == null) {
        break missingId;
      }

      id = R.id.fv;
      FallingView fv = rootView.findViewById(id);
      if (fv == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_gold_icon;
      ImageView ivGoldIcon = rootView.findViewById(id);
      if (ivGoldIcon == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = rootView.findViewById(id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_silver_icon;
      ImageView ivSilverIcon = rootView.findViewById(id);
      if (ivSilverIcon == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      RefreshLottieHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_silver;
      Space spaceSilver = rootView.findViewById(id);
      if (spaceSilver == null) {
        break missingId;
      }

      id = R.id.st_message_count;
      ShapeText stMessageCount = rootView.findViewById(id);
      if (stMessageCount == null) {
        break missingId;
      }

      id = R.id.st_search;
      ShapeText stSearch = rootView.findViewById(id);
      if (stSearch == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      CusRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_silver;
      TextView tvSilver = rootView.findViewById(id);
      if (tvSilver == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeText viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_silver_bg;
      ShapeText viewSilverBg = rootView.findViewById(id);
      if (viewSilverBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vp_kill;
      LoopViewPager vpKill = rootView.findViewById(id);
      if (vpKill == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root itself is never searched for an
      // ID; it is only cast.
      return new FrCatchDollBinding((ConstraintLayout) rootView, appBarLayout, bannerFrame,
          categoryIndicator, clKill, clMsg, consGold, consSilver, dav, fv, iv2, ivGoldIcon, ivKefu,
          ivLogo, ivSilverIcon, refreshHeader, space, spaceSilver, stMessageCount, stSearch,
          swipeLayout, toolbar, tvGold, tvSilver, viewBg, viewSilverBg, viewTop, vp, vpKill);
    }
    // For example, if every lookup before cl_kill succeeds and that one returns null, id still
    // holds R.id.cl_kill. Its full resource name, in package:id/cl_kill form, then goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, which keeps the
    // @NonNull return of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
