/*
 * Binds the dialog_click_comment layout's ConstraintLayout root and three child views, negative,
 * positive and tvContent, to final fields. Inflation goes through bind, which finds the three in
 * order and throws a NullPointerException naming the first id that is absent.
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

public final class DialogClickCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so a binding exists only after bind has found every view it receives here.
   */
  private DialogClickCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeText negative, @NonNull ShapeText positive, @NonNull TextView tvContent) {
    this.root = rootView;
    this.negative = negative;
    this.positive = positive;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogClickCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClickCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_click_comment, parent, false);
    // attachToParent true with a null parent fails at addView, because the inflate call itself
    // never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClickCommentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the exception
    // below; finishing every lookup returns from inside it instead.
    missingId: {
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogClickCommentBinding((ConstraintLayout) rootView, negative, positive,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
