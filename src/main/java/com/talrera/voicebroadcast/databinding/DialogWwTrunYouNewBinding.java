/*
 * Binds the dialog_ww_trun_you_new layout to typed fields, including a CircleClock and two
 * ShapeText views. inflate builds the tree, and bind locates the five children by ID in a fixed
 * order. The private constructor then stores them with the root. A missing child stops binding
 * with a NullPointerException that names its ID.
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
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CircleClock;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogWwTrunYouNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final CircleClock ivClock;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  private DialogWwTrunYouNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull CircleClock ivClock, @NonNull TextView message, @NonNull ShapeText negative,
      @NonNull ShapeText positive) {
    this.rootView = rootView;
    this.base = base;
    this.ivClock = ivClock;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWwTrunYouNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, LayoutInflater drops the layout root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWwTrunYouNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself. The parent, when
    // given, only supplies layout params until the root is added to it below, and that step needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ww_trun_you_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWwTrunYouNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.base;
      // findViewById also matches the view it is called on, so the root itself would be returned
      // if it carried one of these IDs.
      ImageView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      CircleClock ivClock = rootView.findViewById(id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      ShapeText negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      return new DialogWwTrunYouNewBinding((ConstraintLayout) rootView, base, ivClock, message,
          negative, positive);
    }
    // id still holds the ID that failed, because each step assigns it before its lookup. For
    // example, with message missing, base and iv_clock have already passed and message is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
