/*
 * Inflates or wraps the item_main_topic_1 layout and exposes its rounded doll image, status dot,
 * coin and status rows, and three text views as typed fields. The inflate overloads create the
 * tree and pass it to bind. bind resolves the seven ids in a fixed order and builds the holder
 * only if all are present. Otherwise it throws a NullPointerException naming the first id that
 * resolved to nothing.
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
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMainTopic1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivDoll;

  @NonNull
  public final ImageView ivStatusDot;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinBi;

  @NonNull
  public final TextView tvDollName;

  private ItemMainTopic1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivDoll, @NonNull ImageView ivStatusDot,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llStatus, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinBi, @NonNull TextView tvDollName) {
    this.rootView = rootView;
    this.ivDoll = ivDoll;
    this.ivStatusDot = ivStatusDot;
    this.llCoin = llCoin;
    this.llStatus = llStatus;
    this.tvCoin = tvCoin;
    this.tvCoinBi = tvCoinBi;
    this.tvDollName = tvDollName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTopic1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is returned detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTopic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does it only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_main_topic_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTopic1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break it names the failing view. For
    // example, if iv_doll, iv_status_dot and ll_coin resolve but ll_status does not, id is
    // R.id.ll_status.
    missingId: {
      id = R.id.iv_doll;
      RoundedImageView ivDoll = rootView.findViewById(id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.iv_status_dot;
      ImageView ivStatusDot = rootView.findViewById(id);
      if (ivStatusDot == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_bi;
      TextView tvCoinBi = rootView.findViewById(id);
      if (tvCoinBi == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = rootView.findViewById(id);
      if (tvDollName == null) {
        break missingId;
      }

      // All seven views were found; the root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ItemMainTopic1Binding((ConstraintLayout) rootView, ivDoll, ivStatusDot, llCoin,
          llStatus, tvCoin, tvCoinBi, tvDollName);
    }
    // getResourceName turns the id into its package:type/entry name so the message identifies the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
