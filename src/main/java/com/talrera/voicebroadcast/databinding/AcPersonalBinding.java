/*
 * Holds the ac_personal layout's avatar image and four text views, found once by id so callers
 * avoid repeated lookups. inflate builds the tree from the layout and passes it to bind. bind
 * checks civ_avatar, tv_avatar, tv_id, tv_nick and tv_phone in that order and constructs the
 * binding only if all five exist. Otherwise it throws a NullPointerException with the first
 * missing resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds R.layout.ac_personal: the avatar with its change row, the nick, the id and the phone row.
 * Every field is set once in bind and is never null.
 */
public final class AcPersonalBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it unchanged, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CircleImageView library class, so the view with id civ_avatar must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPhone;

  private AcPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civAvatar,
      @NonNull TextView tvAvatar, @NonNull TextView tvId, @NonNull TextView tvNick,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.tvAvatar = tvAvatar;
    this.tvId = tvId;
    this.tvNick = tvNick;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding the root to it happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.ac_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPersonalBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Example: if tv_nick is absent, the lookups for civ_avatar, tv_avatar and tv_id succeed, id
    // equals R.id.tv_nick at the break, and the thrown message names tv_nick.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new AcPersonalBinding((ConstraintLayout) rootView, civAvatar, tvAvatar, tvId, tvNick,
          tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
