/*
 * Wraps the item_person_avatar layout and exposes two image views, a CusImageView and a plain
 * ImageView, as final fields. Both inflate overloads build the view and pass it to bind. bind
 * finds each child by ID in order and throws if either is absent, so a returned binding always
 * holds both.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class ItemPersonAvatarBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView cvAvatar;

  @NonNull
  public final ImageView ivSelect;

  private ItemPersonAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView cvAvatar, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the item root for bind. When attachToParent is true,
    // addView attaches it, and a null parent throws.
    View root = inflater.inflate(R.layout.item_person_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonAvatarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If cv_avatar is found but iv_select is not, id is R.id.iv_select at the break, so the
    // message ends in ":id/iv_select".
    missingId: {
      id = R.id.cv_avatar;
      CusImageView cvAvatar = rootView.findViewById(id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemPersonAvatarBinding((ConstraintLayout) rootView, cvAvatar, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
