/*
 * Gives typed, non-null access to the views of the dialog_image_msg layout. Either inflate
 * overload builds the view tree and passes its root to bind. Bind looks up one ImageView, two
 * TextViews and two ShapeText views by id and throws if any is absent. The finished object only
 * holds these references and returns the root through getRoot; it changes nothing in the views.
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

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogImageMsgBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to this type, so the layout's top
   * element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView title;

  private DialogImageMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView message, @NonNull ShapeText negative, @NonNull ShapeText positive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent the layout_ attributes on the root element are
    // not applied, and the caller decides where the root is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only supplies layout params. Adding
    // the view is done by hand below, which is why attachToParent true also needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_image_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageMsgBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still holding that id, so when several views are
    // missing only the first in this order is reported: image, message, negative, positive, title.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new DialogImageMsgBinding((ConstraintLayout) rootView, image, message, negative,
          positive, title);
    }
    // Turns the held id into its full resource name; a missing title gives a message ending in
    // :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
