/*
 * Binds the dialog_wx_jump layout, a ConstraintLayout root with a message text, a ShapeText
 * positive view and a title, to final fields. inflate passes the new tree to bind. bind checks
 * message, positive and title in that order before calling the private constructor.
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

public final class DialogWxJumpBinding implements ViewBinding {
  /**
   * Field behind getRoot; bind requires the root to be a ConstraintLayout, or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView title;

  private DialogWxJumpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull ShapeText positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the layout file are ignored by
    // LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_wx_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxJumpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogWxJumpBinding((ConstraintLayout) rootView, message, positive, title);
    }
    // Example: with positive and title both missing, positive is checked first and is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
