/*
 * Wraps the views of the fr_new_myinfo layout in one object, so callers reach them through typed
 * final fields instead of repeated lookups. Callers either go through inflate, which builds the
 * tree from R.layout.fr_new_myinfo and hands its root to bind, or call bind directly on a tree
 * they already have. bind looks up each of the 45 child ids in a fixed order. It stops and throws
 * at the first id it cannot find, and otherwise passes every view to the private constructor.
 * getRoot returns the ConstraintLayout at the top of that tree.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.DisplayAdsView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The only state is the view references, set once in the constructor. They point into one specific
 * inflated hierarchy, so each new tree needs its own binding from bind.
 */
public final class FrNewMyinfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object bind was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the hdodenhof CircleImageView, so bind casts to that class. If the view under
   * civ_avatar is some other class, the cast throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clContentB;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clDoll;

  @NonNull
  public final ConstraintLayout clFahuo;

  @NonNull
  public final ConstraintLayout clGold;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clShouhou;

  @NonNull
  public final ConstraintLayout clShouhuo;

  @NonNull
  public final ConstraintLayout clYichongfa;

  @NonNull
  public final ConstraintLayout clYiwancheng;

  @NonNull
  public final ConstraintLayout constUserInfo;

  /**
   * DisplayAdsView here, and the ShapeText and ShapeView fields below, come from com.talrera.view.
   * bind casts to each of them in the same way, so changing a view's class in the layout must be
   * matched by the field type here.
   */
  @NonNull
  public final DisplayAdsView dav;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * Only found and stored here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMenu;

  /**
   * This is the androidx.legacy Space, not android.widget.Space. The cast in bind must name the
   * same class the layout uses.
   */
  @NonNull
  public final Space spaceShouhou;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ShapeText stFahuoCount;

  @NonNull
  public final ShapeText stShouhuoCount;

  @NonNull
  public final ShapeText stYichongfaCount;

  @NonNull
  public final ShapeText stYiwanchengCount;

  @NonNull
  public final ShapeView svCoupon;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvDoll;

  @NonNull
  public final TextView tvDollTip;

  @NonNull
  public final TextView tvFahuo;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldTip;

  /**
   * Typed ShapeText, not TextView, as is tvSwitchStore, in spite of the tv prefix. The cast in
   * bind follows the field type, not the name.
   */
  @NonNull
  public final ShapeText tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderIconTip;

  @NonNull
  public final TextView tvOrderRightTip;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView tvShouhou;

  @NonNull
  public final TextView tvShouhuo;

  @NonNull
  public final ShapeText tvSwitchStore;

  @NonNull
  public final TextView tvYichongfa;

  @NonNull
  public final TextView tvYiwancheng;

  /**
   * Held as plain View, so bind does no cast for it and any view class under view_order2 is
   * accepted.
   */
  @NonNull
  public final View viewOrder2;

  @NonNull
  public final ShapeView yBg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Arguments are positional and many share a type (ConstraintLayout, TextView, ShapeText), so
   * swapping two in the call at the end of bind still compiles but binds the wrong views.
   */
  private FrNewMyinfoBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civAvatar,
      @NonNull ConstraintLayout clContentB, @NonNull ConstraintLayout clCoupon,
      @NonNull ConstraintLayout clDoll, @NonNull ConstraintLayout clFahuo,
      @NonNull ConstraintLayout clGold, @NonNull ConstraintLayout clMenu,
      @NonNull ConstraintLayout clScore, @NonNull ConstraintLayout clShouhou,
      @NonNull ConstraintLayout clShouhuo, @NonNull ConstraintLayout clYichongfa,
      @NonNull ConstraintLayout clYiwancheng, @NonNull ConstraintLayout constUserInfo,
      @NonNull DisplayAdsView dav, @NonNull ImageView ivJiantou, @NonNull ImageView ivOrderArrow,
      @NonNull LinearLayout llOrder, @NonNull RecyclerView rvMenu, @NonNull Space spaceShouhou,
      @NonNull Space spaceTop, @NonNull ShapeText stFahuoCount, @NonNull ShapeText stShouhuoCount,
      @NonNull ShapeText stYichongfaCount, @NonNull ShapeText stYiwanchengCount,
      @NonNull ShapeView svCoupon, @NonNull TextView tvCoupon, @NonNull TextView tvCouponTip,
      @NonNull TextView tvDoll, @NonNull TextView tvDollTip, @NonNull TextView tvFahuo,
      @NonNull TextView tvGold, @NonNull TextView tvGoldTip, @NonNull ShapeText tvId,
      @NonNull TextView tvName, @NonNull TextView tvOrderIconTip, @NonNull TextView tvOrderRightTip,
      @NonNull TextView tvScore, @NonNull TextView tvScoreTip, @NonNull TextView tvShouhou,
      @NonNull TextView tvShouhuo, @NonNull ShapeText tvSwitchStore, @NonNull TextView tvYichongfa,
      @NonNull TextView tvYiwancheng, @NonNull View viewOrder2, @NonNull ShapeView yBg) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.clContentB = clContentB;
    this.clCoupon = clCoupon;
    this.clDoll = clDoll;
    this.clFahuo = clFahuo;
    this.clGold = clGold;
    this.clMenu = clMenu;
    this.clScore = clScore;
    this.clShouhou = clShouhou;
    this.clShouhuo = clShouhuo;
    this.clYichongfa = clYichongfa;
    this.clYiwancheng = clYiwancheng;
    this.constUserInfo = constUserInfo;
    this.dav = dav;
    this.ivJiantou = ivJiantou;
    this.ivOrderArrow = ivOrderArrow;
    this.llOrder = llOrder;
    this.rvMenu = rvMenu;
    this.spaceShouhou = spaceShouhou;
    this.spaceTop = spaceTop;
    this.stFahuoCount = stFahuoCount;
    this.stShouhuoCount = stShouhuoCount;
    this.stYichongfaCount = stYichongfaCount;
    this.stYiwanchengCount = stYiwanchengCount;
    this.svCoupon = svCoupon;
    this.tvCoupon = tvCoupon;
    this.tvCouponTip = tvCouponTip;
    this.tvDoll = tvDoll;
    this.tvDollTip = tvDollTip;
    this.tvFahuo = tvFahuo;
    this.tvGold = tvGold;
    this.tvGoldTip = tvGoldTip;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOrderIconTip = tvOrderIconTip;
    this.tvOrderRightTip = tvOrderRightTip;
    this.tvScore = tvScore;
    this.tvScoreTip = tvScoreTip;
    this.tvShouhou = tvShouhou;
    this.tvShouhuo = tvShouhuo;
    this.tvSwitchStore = tvSwitchStore;
    this.tvYichongfa = tvYichongfa;
    this.tvYiwancheng = tvYiwancheng;
    this.viewOrder2 = viewOrder2;
    this.yBg = yBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, the same as calling the three-argument form with
   * null and false.
   */
  @NonNull
  public static FrNewMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrNewMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params and returns the
    // inflated root. With true it would return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fr_new_myinfo, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it with no check; with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FrNewMyinfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The labeled block works as a forward jump: every failed lookup breaks out to the throw
    // below, and only a full run reaches the return inside.
    missingId: {
      // Each step sets id before calling findViewById, which checks rootView itself and then its
      // descendants, and returns null when nothing matches.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = (CircleImageView) rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      // Order matters only for reporting, because the first missing id in this sequence is the one
      // named. Example: if civ_avatar is found but cl_content_b is absent, id stays
      // R.id.cl_content_b and no later lookup runs.
      id = R.id.cl_content_b;
      ConstraintLayout clContentB = (ConstraintLayout) rootView.findViewById(id);
      if (clContentB == null) {
        break missingId;
      }

      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = (ConstraintLayout) rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.cl_doll;
      ConstraintLayout clDoll = (ConstraintLayout) rootView.findViewById(id);
      if (clDoll == null) {
        break missingId;
      }

      id = R.id.cl_fahuo;
      ConstraintLayout clFahuo = (ConstraintLayout) rootView.findViewById(id);
      if (clFahuo == null) {
        break missingId;
      }

      id = R.id.cl_gold;
      ConstraintLayout clGold = (ConstraintLayout) rootView.findViewById(id);
      if (clGold == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = (ConstraintLayout) rootView.findViewById(id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = (ConstraintLayout) rootView.findViewById(id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.cl_shouhou;
      ConstraintLayout clShouhou = (ConstraintLayout) rootView.findViewById(id);
      if (clShouhou == null) {
        break missingId;
      }

      id = R.id.cl_shouhuo;
      ConstraintLayout clShouhuo = (ConstraintLayout) rootView.findViewById(id);
      if (clShouhuo == null) {
        break missingId;
      }

      id = R.id.cl_yichongfa;
      ConstraintLayout clYichongfa = (ConstraintLayout) rootView.findViewById(id);
      if (clYichongfa == null) {
        break missingId;
      }

      id = R.id.cl_yiwancheng;
      ConstraintLayout clYiwancheng = (ConstraintLayout) rootView.findViewById(id);
      if (clYiwancheng == null) {
        break missingId;
      }

      id = R.id.const_user_info;
      ConstraintLayout constUserInfo = (ConstraintLayout) rootView.findViewById(id);
      if (constUserInfo == null) {
        break missingId;
      }

      // The cast happens before the null check. A view of the wrong class under this id throws
      // ClassCastException at once, while a null passes the cast and reaches the break.
      id = R.id.dav;
      DisplayAdsView dav = (DisplayAdsView) rootView.findViewById(id);
      if (dav == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = (ImageView) rootView.findViewById(id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.iv_order_arrow;
      ImageView ivOrderArrow = (ImageView) rootView.findViewById(id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = (LinearLayout) rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.space_shouhou;
      Space spaceShouhou = (Space) rootView.findViewById(id);
      if (spaceShouhou == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = (Space) rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.st_fahuo_count;
      ShapeText stFahuoCount = (ShapeText) rootView.findViewById(id);
      if (stFahuoCount == null) {
        break missingId;
      }

      id = R.id.st_shouhuo_count;
      ShapeText stShouhuoCount = (ShapeText) rootView.findViewById(id);
      if (stShouhuoCount == null) {
        break missingId;
      }

      id = R.id.st_yichongfa_count;
      ShapeText stYichongfaCount = (ShapeText) rootView.findViewById(id);
      if (stYichongfaCount == null) {
        break missingId;
      }

      id = R.id.st_yiwancheng_count;
      ShapeText stYiwanchengCount = (ShapeText) rootView.findViewById(id);
      if (stYiwanchengCount == null) {
        break missingId;
      }

      id = R.id.sv_coupon;
      ShapeView svCoupon = (ShapeView) rootView.findViewById(id);
      if (svCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = (TextView) rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tip;
      TextView tvCouponTip = (TextView) rootView.findViewById(id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_doll;
      TextView tvDoll = (TextView) rootView.findViewById(id);
      if (tvDoll == null) {
        break missingId;
      }

      id = R.id.tv_doll_tip;
      TextView tvDollTip = (TextView) rootView.findViewById(id);
      if (tvDollTip == null) {
        break missingId;
      }

      id = R.id.tv_fahuo;
      TextView tvFahuo = (TextView) rootView.findViewById(id);
      if (tvFahuo == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = (TextView) rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_tip;
      TextView tvGoldTip = (TextView) rootView.findViewById(id);
      if (tvGoldTip == null) {
        break missingId;
      }

      id = R.id.tv_id;
      ShapeText tvId = (ShapeText) rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_icon_tip;
      TextView tvOrderIconTip = (TextView) rootView.findViewById(id);
      if (tvOrderIconTip == null) {
        break missingId;
      }

      id = R.id.tv_order_right_tip;
      TextView tvOrderRightTip = (TextView) rootView.findViewById(id);
      if (tvOrderRightTip == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = (TextView) rootView.findViewById(id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.tv_shouhou;
      TextView tvShouhou = (TextView) rootView.findViewById(id);
      if (tvShouhou == null) {
        break missingId;
      }

      id = R.id.tv_shouhuo;
      TextView tvShouhuo = (TextView) rootView.findViewById(id);
      if (tvShouhuo == null) {
        break missingId;
      }

      id = R.id.tv_switch_store;
      ShapeText tvSwitchStore = (ShapeText) rootView.findViewById(id);
      if (tvSwitchStore == null) {
        break missingId;
      }

      id = R.id.tv_yichongfa;
      TextView tvYichongfa = (TextView) rootView.findViewById(id);
      if (tvYichongfa == null) {
        break missingId;
      }

      id = R.id.tv_yiwancheng;
      TextView tvYiwancheng = (TextView) rootView.findViewById(id);
      if (tvYiwancheng == null) {
        break missingId;
      }

      id = R.id.view_order2;
      View viewOrder2 = rootView.findViewById(id);
      if (viewOrder2 == null) {
        break missingId;
      }

      id = R.id.y_bg;
      ShapeView yBg = (ShapeView) rootView.findViewById(id);
      if (yBg == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. So with a missing child the missing-view
      // error comes first, and only when every child is found does a non-ConstraintLayout root
      // throw ClassCastException.
      return new FrNewMyinfoBinding((ConstraintLayout) rootView, civAvatar, clContentB, clCoupon,
          clDoll, clFahuo, clGold, clMenu, clScore, clShouhou, clShouhuo, clYichongfa, clYiwancheng,
          constUserInfo, dav, ivJiantou, ivOrderArrow, llOrder, rvMenu, spaceShouhou, spaceTop,
          stFahuoCount, stShouhuoCount, stYichongfaCount, stYiwanchengCount, svCoupon, tvCoupon,
          tvCouponTip, tvDoll, tvDollTip, tvFahuo, tvGold, tvGoldTip, tvId, tvName, tvOrderIconTip,
          tvOrderRightTip, tvScore, tvScoreTip, tvShouhou, tvShouhuo, tvSwitchStore, tvYichongfa,
          tvYiwancheng, viewOrder2, yBg);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // failed id, and it throws Resources.NotFoundException if the resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, naming the id, instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
