/*
 * Binds the fr_showbox layout, which has fifteen required children under a ConstraintLayout root:
 * two ShapeViews, five ImageViews, a RecyclerView, three Space views and four TextViews. A caller
 * gets an instance from inflate or bind, then reads the public final fields, and getRoot returns
 * the container to place on screen. bind tries the ids in a fixed order and stops at the first one
 * that is absent. A layout lacking any of these ids therefore cannot produce a binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class FrShowboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ShapeView baseTop;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final RecyclerView rvBuy;

  /**
   * The three Space fields use androidx.legacy.widget.Space, not android.widget.Space. The layout
   * must use that class for these ids, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Space sp2;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tagSeconds;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvRecomend;

  /**
   * Despite the shared v prefix, vClose is an ImageView and vMore below is a TextView.
   */
  @NonNull
  public final ImageView vClose;

  @NonNull
  public final TextView vMore;

  private FrShowboxBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ShapeView baseTop, @NonNull ImageView ivAli, @NonNull ImageView ivJiao,
      @NonNull ImageView ivReduce, @NonNull ImageView ivWx, @NonNull RecyclerView rvBuy,
      @NonNull Space sp2, @NonNull Space space, @NonNull Space spaceAli,
      @NonNull TextView tagSeconds, @NonNull TextView tvBalanceValue,
      @NonNull TextView tvRecomend, @NonNull ImageView vClose, @NonNull TextView vMore) {
    this.rootView = rootView;
    this.base = base;
    this.baseTop = baseTop;
    this.ivAli = ivAli;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.ivWx = ivWx;
    this.rvBuy = rvBuy;
    this.sp2 = sp2;
    this.space = space;
    this.spaceAli = spaceAli;
    this.tagSeconds = tagSeconds;
    this.tvBalanceValue = tvBalanceValue;
    this.tvRecomend = tvRecomend;
    this.vClose = vClose;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrShowboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrShowboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_showbox, parent, false);
    // The root is added here, after an unattached inflate, so the value handed to bind stays the
    // inflated ConstraintLayout. A null parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrShowboxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so after a break, id identifies the view that
    // was absent. If base and base_top resolve but iv_ali does not, the message names iv_ali and
    // the remaining twelve ids are never tried.
    missingId: {
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.base_top;
      ShapeView baseTop = rootView.findViewById(id);
      if (baseTop == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = rootView.findViewById(id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_jiao;
      ImageView ivJiao = rootView.findViewById(id);
      if (ivJiao == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.rv_buy;
      RecyclerView rvBuy = rootView.findViewById(id);
      if (rvBuy == null) {
        break missingId;
      }

      id = R.id.sp2;
      Space sp2 = rootView.findViewById(id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_ali;
      Space spaceAli = rootView.findViewById(id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tag_seconds;
      TextView tagSeconds = rootView.findViewById(id);
      if (tagSeconds == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      TextView tvBalanceValue = rootView.findViewById(id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = rootView.findViewById(id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_more;
      TextView vMore = rootView.findViewById(id);
      if (vMore == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the three Space views, would still compile but bind the wrong view to a field.
      return new FrShowboxBinding((ConstraintLayout) rootView, base, baseTop, ivAli, ivJiao,
          ivReduce, ivWx, rvBuy, sp2, space, spaceAli, tagSeconds, tvBalanceValue, tvRecomend,
          vClose, vMore);
    }
    // Reached only through break. The resource lookup turns the failing integer id into its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
