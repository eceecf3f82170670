/*
 * Binds the dialog_recharging layout into typed references to a LinearLayout and a TextView under
 * a ConstraintLayout root. Either inflate overload builds the tree and hands it to bind. bind
 * finds both children by ID and throws, naming the first one that is absent.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class DialogRechargingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRecharging;

  @NonNull
  public final TextView tvMessage;

  private DialogRechargingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRecharging, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llRecharging = llRecharging;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back, then adds it to parent by
    // hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_recharging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ll_recharging is checked before tv_message. If both are missing, only ll_recharging appears
    // in the exception.
    missingId: {
      id = R.id.ll_recharging;
      LinearLayout llRecharging = (LinearLayout) rootView.findViewById(id);
      if (llRecharging == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogRechargingBinding((ConstraintLayout) rootView, llRecharging, tvMessage);
    }
    // id still holds whichever ID broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
