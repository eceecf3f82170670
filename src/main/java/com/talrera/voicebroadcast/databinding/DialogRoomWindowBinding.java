/*
 * Binds dialog_room_window to eleven typed child fields plus its ConstraintLayout root. inflate
 * creates the tree and calls bind, which resolves the children in a fixed order. bind stops at the
 * first id that findViewById cannot find and throws with that resource's name. The resulting
 * holder is immutable, stores nothing else, and getRoot returns the same view that was passed to
 * bind.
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

import com.talrera.voicebroadcast.R;

public final class DialogRoomWindowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView morePay;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as the androidx.legacy Space, so the view under space_ali must be that class or the cast
   * in bind fails.
   */
  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  private DialogRoomWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView close, @NonNull ImageView ivJiao, @NonNull ImageView ivReduce,
      @NonNull TextView morePay, @NonNull RecyclerView rvList, @NonNull Space spaceAli,
      @NonNull TextView tvRecomend, @NonNull TextView vMore, @NonNull ImageView wx,
      @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.morePay = morePay;
    this.rvList = rvList;
    this.spaceAli = spaceAli;
    this.tvRecomend = tvRecomend;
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
  public static DialogRoomWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the root can be added explicitly below; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_room_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when the block is left it holds the first absent
    // id. For example, if base, close and iv_jiao resolve but iv_reduce does not, the thrown
    // message names iv_reduce and the later views are never searched.
    missingId: {
      id = R.id.base;
      // findViewById checks rootView itself and all its descendants. If a view exists under this
      // id but has another type, the cast throws ClassCastException instead of reaching the null
      // check.
      ImageView base = (ImageView) rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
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

      id = R.id.more_pay;
      TextView morePay = (TextView) rootView.findViewById(id);
      if (morePay == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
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

      // Reached only after all eleven lookups succeed; the root cast fails if the top element is
      // not a ConstraintLayout.
      return new DialogRoomWindowBinding((ConstraintLayout) rootView, base, close, ivJiao, ivReduce,
          morePay, rvList, spaceAli, tvRecomend, vMore, wx, zfb);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
