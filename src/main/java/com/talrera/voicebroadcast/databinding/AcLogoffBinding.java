/*
 * Gives typed access to the ac_logoff views: two ShapeText buttons and two text views. inflate
 * builds the tree and hands it to bind, the only caller of the constructor. As a result, every
 * binding either holds all four views or is never made. A missing view raises a
 * NullPointerException naming the first absent id, checked in the order st_left, st_right,
 * tv_rule, tv_rule_check.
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

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

/**
 * Binds R.layout.ac_logoff: the deletion rules, their tick box and the two buttons. Every field
 * is set once in bind and is never null.
 */
public final class AcLogoffBinding implements ViewBinding {
  /**
   * The same view bind was given; getRoot returns it so the caller can place the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeText stLeft;

  @NonNull
  public final ShapeText stRight;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleCheck;

  private AcLogoffBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText stLeft,
      @NonNull ShapeText stRight, @NonNull TextView tvRule, @NonNull TextView tvRuleCheck) {
    this.rootView = rootView;
    this.stLeft = stLeft;
    this.stRight = stRight;
    this.tvRule = tvRule;
    this.tvRuleCheck = tvRuleCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's own layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_logoff, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLogoffBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Each null check breaks out to the throw below; the return skips the throw only when all four
    // lookups succeed.
    missingId: {
      id = R.id.st_left;
      ShapeText stLeft = rootView.findViewById(id);
      if (stLeft == null) {
        break missingId;
      }

      id = R.id.st_right;
      ShapeText stRight = rootView.findViewById(id);
      if (stRight == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_check;
      TextView tvRuleCheck = rootView.findViewById(id);
      if (tvRuleCheck == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new AcLogoffBinding((ConstraintLayout) rootView, stLeft, stRight, tvRule, tvRuleCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
