/*
 * Binds the dialog_discount_rule layout to four typed child references. inflate builds the tree
 * and delegates to bind. bind finds base, message, sure and title by id in that order and stops at
 * the first one that is missing.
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

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogDiscountRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ShapeView, so bind requires the view with id base to be one.
   */
  @NonNull
  public final ShapeView base;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private DialogDiscountRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull TextView message, @NonNull TextView sure, @NonNull TextView title) {
    this.root = rootView;
    this.base = base;
    this.message = message;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDiscountRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which bind needs;
    // attachment is then left to the flag, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discount_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountRuleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    missingId: {
      // If base and title were both missing, base is reported, since it is looked up first.
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogDiscountRuleBinding((ConstraintLayout) rootView, base, message, sure, title);
    }
    // The id still holds the value from the lookup that failed, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
