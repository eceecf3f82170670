/*
 * Binds the dialog_register_purchase layout into typed references to eighteen views found by ID,
 * plus the root exposed both privately and as the public field root. The inflate overloads create
 * the tree and hand it to bind. bind walks the IDs in a fixed order, and the first one not found
 * stops construction and produces an exception naming that resource. The root itself is taken from
 * the argument rather than looked up, so it can never be reported missing.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class DialogRegisterPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final TextView ctvCoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Refers to the same object as rootView and getRoot. It is set by casting the view passed to
   * bind, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvJinbiTip;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  /**
   * Twenty arguments in total: rootView, then root, then eighteen looked-up children. Only bind
   * calls this, once every lookup is non-null.
   */
  private DialogRegisterPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull TextView ctvCoin, @NonNull ImageView ivClose, @NonNull ImageView ivJiao,
      @NonNull ImageView ivReduce, @NonNull ConstraintLayout root, @NonNull Space space,
      @NonNull Space space2, @NonNull Space space3, @NonNull Space spaceAli,
      @NonNull TextView tvJinbiTip, @NonNull TextView tvOriginal, @NonNull AppCompatTextView tvPrice,
      @NonNull TextView tvRecomend, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView vMore, @NonNull ImageView wx, @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.base = base;
    this.ctvCoin = ctvCoin;
    this.ivClose = ivClose;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.root = root;
    this.space = space;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceAli = spaceAli;
    this.tvJinbiTip = tvJinbiTip;
    this.tvOriginal = tvOriginal;
    this.tvPrice = tvPrice;
    this.tvRecomend = tvRecomend;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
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
  public static DialogRegisterPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent. attachToParent true then
    // requires parent to be non-null before addView.
    View root = inflater.inflate(R.layout.dialog_register_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run base, ctv_coin, iv_close, iv_jiao, iv_reduce, then the four Space IDs, then the
    // text views, wx and zfb. id always names the step in progress.
    missingId: {
      id = R.id.base;
      ImageView base = (ImageView) rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.ctv_coin;
      TextView ctvCoin = (TextView) rootView.findViewById(id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_jiao;
      ImageView ivJiao = (ImageView) rootView.findViewById(id);
      if (ivJiao == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = (ImageView) rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      // root is not found by ID, so there is no null check. This line throws ClassCastException if
      // rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The views under these four Space IDs must be androidx.legacy.widget.Space instances, or
      // the casts throw ClassCastException.
      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = (Space) rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = (Space) rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_ali;
      Space spaceAli = (Space) rootView.findViewById(id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tv_jinbi_tip;
      TextView tvJinbiTip = (TextView) rootView.findViewById(id);
      if (tvJinbiTip == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = (TextView) rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // tv_price is cast to AppCompatTextView, a narrower type than the TextView used for the
      // other text children.
      AppCompatTextView tvPrice = (AppCompatTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = (TextView) rootView.findViewById(id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_more;
      // vMore is bound as a TextView, so the view under v_more must be a TextView or subclass.
      TextView vMore = (TextView) rootView.findViewById(id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.wx;
      ImageView wx = (ImageView) rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.zfb;
      ImageView zfb = (ImageView) rootView.findViewById(id);
      if (zfb == null) {
        break missingId;
      }

      // rootView is cast again here and ends up as the same object stored in root.
      return new DialogRegisterPurchaseBinding((ConstraintLayout) rootView, base, ctvCoin, ivClose,
          ivJiao, ivReduce, root, space, space2, space3, spaceAli, tvJinbiTip, tvOriginal, tvPrice,
          tvRecomend, tvTime, tvTips, vMore, wx, zfb);
    }
    // Example: if zfb is the only missing view, the seventeen lookups before it succeed, id equals
    // R.id.zfb, and the message ends with :id/zfb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
