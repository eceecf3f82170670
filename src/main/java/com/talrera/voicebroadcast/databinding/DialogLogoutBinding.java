/*
 * Maps the dialog_logout layout onto typed fields: one ConstraintLayout, three TextViews and two
 * RoundTextViews under a ConstraintLayout root. Inflation always runs through bind, which resolves
 * the six ids in a fixed order and throws on the first missing one, so a built binding never holds
 * a null view. The object keeps no state beyond these final references.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.RoundTextView;
import com.talrera.voicebroadcast.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consButton;

  /**
   * Stored as a TextView, so the rv_recharge_time id in the layout must be a TextView or subclass.
   */
  @NonNull
  public final TextView rvRechargeTime;

  /**
   * tvCancel and tvOk must be RoundTextView instances in the layout; a plain TextView under either
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvOk;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitleText;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consButton, @NonNull TextView rvRechargeTime,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvOk, @NonNull TextView tvText,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.consButton = consButton;
    this.rvRechargeTime = rvRechargeTime;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvText = tvText;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root's layout_ attributes are ignored because there is no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false here, params come from the parent without attaching;
    // attachToParent true then adds the view, which needs that parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups go cons_button, rv_recharge_time, tv_cancel, tv_ok, tv_text, tv_title_text. A
    // missing tv_ok, for example, is the one reported even if tv_text is missing too.
    missingId: {
      id = R.id.cons_button;
      ConstraintLayout consButton = rootView.findViewById(id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.rv_recharge_time;
      TextView rvRechargeTime = rootView.findViewById(id);
      if (rvRechargeTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogLogoutBinding((ConstraintLayout) rootView, consButton, rvRechargeTime,
          tvCancel, tvOk, tvText, tvTitleText);
    }
    // Converts the failed id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
