/*
 * Binds the item_shop_label layout, whose single child of interest is the RoundTextView tv_label,
 * to a holder with final fields. Inflating and binding both end in bind, which throws an exception
 * naming tv_label if that view is absent.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.RoundTextView;
import com.talrera.voicebroadcast.R;

public final class ItemShopLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView tvLabel;

  private ItemShopLabelBinding(@NonNull ConstraintLayout root, @NonNull RoundTextView tvLabel) {
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShopLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout parameters, but attachment stays off there;
   * addView attaches the root afterwards only when attachToParent is true.
   */
  @NonNull
  public static ItemShopLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopLabelBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    missingId: {
      RoundTextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        id = R.id.tv_label;
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new ItemShopLabelBinding((ConstraintLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
