/*
 * Wraps the item_map_choice layout, exposing its ConstraintLayout root and the tv_map_name
 * TextView. Both inflate overloads funnel into bind, which resolves the text view once and stores
 * it in a final field, so later access needs no lookup. A layout without that id makes bind throw
 * instead of returning a holder.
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

import com.talrera.voicebroadcast.R;

public final class ItemMapChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMapName;

  private ItemMapChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMapName) {
    this.rootView = rootView;
    this.tvMapName = tvMapName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvMapName = (TextView) rootView.findViewById(id = R.id.tv_map_name);
      if (tvMapName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, before
      // any holder is created.
      return new ItemMapChoiceBinding((ConstraintLayout) rootView, tvMapName);
    }
    // id still holds R.id.tv_map_name when the break happens. getResourceName turns it into the
    // full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
