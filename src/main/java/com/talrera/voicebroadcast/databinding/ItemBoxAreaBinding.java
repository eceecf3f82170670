/*
 * Inflates or wraps the item_box_area layout, whose ConstraintLayout root holds one TextView,
 * tvBoxName. bind builds the binding when tv_box_name is found under the root and otherwise throws
 * a NullPointerException that names it.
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

public final class ItemBoxAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBoxName;

  private ItemBoxAreaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBoxName) {
    this.rootView = rootView;
    this.tvBoxName = tvBoxName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off in the inflater so it returns the inflated view and not the parent; the
    // parent's layout params still apply.
    View root = inflater.inflate(R.layout.item_box_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxAreaBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // tv_box_name is the only lookup, so it is the only id an early exit can report.
    missingId: {
      id = R.id.tv_box_name;
      TextView tvBoxName = rootView.findViewById(id);
      if (tvBoxName == null) {
        break missingId;
      }

      // Needs the layout's top element to be a ConstraintLayout; another type throws
      // ClassCastException here.
      return new ItemBoxAreaBinding((ConstraintLayout) rootView, tvBoxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
