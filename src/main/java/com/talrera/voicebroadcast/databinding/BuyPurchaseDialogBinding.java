/*
 * Wraps the buy_purchase_dialog layout in an object holding its ConstraintLayout root and nine
 * child views: one ImageButton, five ImageViews, one Space and two TextViews. Callers inflate,
 * optionally attaching to a parent, or pass an inflated view to bind. bind looks each child up by
 * id in a fixed order and builds the object only if every lookup succeeds, otherwise throwing a
 * NullPointerException with the resource name of the first id it could not find.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class BuyPurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  /**
   * This is androidx.legacy's Space, not android.widget.Space, so the view under space_ali must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final ImageView vBg;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  private BuyPurchaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull ImageView ivJiao, @NonNull ImageView ivReduce,
      @NonNull Space spaceAli, @NonNull TextView tvRecomend, @NonNull ImageView vBg,
      @NonNull TextView vMore, @NonNull ImageView wx, @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.close = close;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.spaceAli = spaceAli;
    this.tvRecomend = tvRecomend;
    this.vBg = vBg;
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
  public static BuyPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; when attachToParent is true, the
    // root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.buy_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPurchaseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from close to zfb, and the first absent id breaks out, so
    // only that one is reported even if several are missing. Example: if iv_reduce is absent,
    // close and iv_jiao are found, id is set to R.id.iv_reduce, the lookup returns null, the break
    // skips the remaining six, and the message names iv_reduce.
    missingId: {
      id = R.id.close;
      ImageButton close = (ImageButton) rootView.findViewById(id);
      if (close == null) {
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

      id = R.id.space_ali;
      Space spaceAli = (Space) rootView.findViewById(id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = (TextView) rootView.findViewById(id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = (ImageView) rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_more;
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

      // This line is reached only after all nine lookups returned non-null, which is what makes
      // the @NonNull fields hold.
      return new BuyPurchaseDialogBinding((ConstraintLayout) rootView, close, ivJiao, ivReduce,
          spaceAli, tvRecomend, vBg, vMore, wx, zfb);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name, so
    // the message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
