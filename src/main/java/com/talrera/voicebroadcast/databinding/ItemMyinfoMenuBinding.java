/*
 * Binds item_myinfo_menu, a ConstraintLayout row with two ImageViews (iv_arrow, iv_icon), a title
 * and a subtitle TextView, and a plain View with id view_line. Both inflate overloads end in bind.
 * bind looks up the five ids in declaration order and throws on the first absent one, so a
 * returned binding has every field non-null.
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

import com.talrera.voicebroadcast.R;

public final class ItemMyinfoMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemMyinfoMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull TextView tvSubText, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyinfoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyinfoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_myinfo_menu, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyinfoMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivArrow = (ImageView) rootView.findViewById(id = R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      ImageView ivIcon = (ImageView) rootView.findViewById(id = R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      TextView tvSubText = (TextView) rootView.findViewById(id = R.id.tv_sub_text);
      if (tvSubText == null) {
        break missingId;
      }

      TextView tvTitle = (TextView) rootView.findViewById(id = R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other lookups there is no cast here, so only a missing id can fail this step,
      // not the view's class.
      View viewLine = rootView.findViewById(id = R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMyinfoMenuBinding((ConstraintLayout) rootView, ivArrow, ivIcon, tvSubText,
          tvTitle, viewLine);
    }
    // For example, if tv_sub_text is missing, id holds R.id.tv_sub_text and the message names that
    // entry; tv_title and view_line are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
