/*
 * Binds the dialog_limit_time_live_room layout to twenty-one typed, non-null fields plus the root.
 * Both inflate methods create the view tree and pass its root to bind. Bind resolves six
 * ImageViews, nine TextViews, one ComposeTextView and five Space views one id at a time and throws
 * as soon as one is absent. Because every lookup is mandatory, the fields, the constructor, the
 * lookups and the XML ids must stay in step when any of them changes.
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

import com.talrera.view.ComposeTextView;
import com.talrera.voicebroadcast.R;

public final class DialogLimitTimeLiveRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * Declared and looked up as a plain TextView, so the layout may use any TextView subclass for
   * ctv_coin; only tv_price has to be a ComposeTextView.
   */
  @NonNull
  public final TextView ctvCoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  /**
   * The five Space fields come from androidx.legacy.widget; Space takes part in layout but draws
   * nothing. Each is still a required lookup, so deleting a spacer from the XML makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final Space spaceCoin;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTips;

  @NonNull
  public final TextView tvDiscount;

  /**
   * The only ComposeTextView field; its id must resolve to that class or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ComposeTextView tvPrice;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvRewardTip;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * Typed as TextView, so code using it gets only TextView methods and the layout may use any
   * TextView subclass.
   */
  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  /**
   * Arguments arrive in the same order as the fields and the lookups in bind. With twenty-two
   * parameters of repeated types, swapping two of the same type would still compile, so keep the
   * three orders aligned when editing.
   */
  private DialogLimitTimeLiveRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView ctvCoin, @NonNull ImageView ivClose, @NonNull ImageView ivJiao,
      @NonNull ImageView ivReduce, @NonNull Space space, @NonNull Space space2,
      @NonNull Space space3, @NonNull Space spaceAli, @NonNull Space spaceCoin,
      @NonNull TextView tvCount, @NonNull TextView tvCountTips, @NonNull TextView tvDiscount,
      @NonNull ComposeTextView tvPrice, @NonNull TextView tvRecomend,
      @NonNull TextView tvRewardTip, @NonNull TextView tvSecond, @NonNull TextView tvTimeTip,
      @NonNull TextView vMore, @NonNull ImageView wx, @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.bg = bg;
    this.ctvCoin = ctvCoin;
    this.ivClose = ivClose;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.space = space;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceAli = spaceAli;
    this.spaceCoin = spaceCoin;
    this.tvCount = tvCount;
    this.tvCountTips = tvCountTips;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvRecomend = tvRecomend;
    this.tvRewardTip = tvRewardTip;
    this.tvSecond = tvSecond;
    this.tvTimeTip = tvTimeTip;
    this.vMore = vMore;
    this.wx = wx;
    this.zfb = zfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitTimeLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout_ attributes are dropped, and the caller
    // sizes or attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitTimeLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, which then only supplies LayoutParams.
    // Attaching happens below only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_limit_time_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitTimeLiveRoomBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups follow field order from bg to zfb. If tv_price and wx were both missing, the block
    // would exit at tv_price, the fourteenth lookup, and wx would never be searched.
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ctv_coin;
      TextView ctvCoin = rootView.findViewById(id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_ali;
      Space spaceAli = rootView.findViewById(id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.space_coin;
      Space spaceCoin = rootView.findViewById(id);
      if (spaceCoin == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_tips;
      TextView tvCountTips = rootView.findViewById(id);
      if (tvCountTips == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ComposeTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = rootView.findViewById(id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip;
      TextView tvRewardTip = rootView.findViewById(id);
      if (tvRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = rootView.findViewById(id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.v_more;
      TextView vMore = rootView.findViewById(id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.wx;
      ImageView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.zfb;
      ImageView zfb = rootView.findViewById(id);
      if (zfb == null) {
        break missingId;
      }

      // Only reached after all twenty-one lookups succeed; the cast requires the layout's
      // outermost element to be a ConstraintLayout.
      return new DialogLimitTimeLiveRoomBinding((ConstraintLayout) rootView, bg, ctvCoin, ivClose,
          ivJiao, ivReduce, space, space2, space3, spaceAli, spaceCoin, tvCount, tvCountTips,
          tvDiscount, tvPrice, tvRecomend, tvRewardTip, tvSecond, tvTimeTip, vMore, wx, zfb);
    }
    // Resolves the numeric id kept from the failed step into its package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
