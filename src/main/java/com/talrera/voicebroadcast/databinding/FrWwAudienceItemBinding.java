/*
 * Binds the fr_ww_audience_item layout, whose only required child is a CircleImageView under id
 * cv_avatar. inflate hands the inflated root to bind, which returns a binding with the root
 * ConstraintLayout and that avatar view, or throws a NullPointerException carrying the id's
 * resource name when the avatar is absent.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FrWwAudienceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView cvAvatar;

  private FrWwAudienceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cvAvatar) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrWwAudienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrWwAudienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; the root is added to it
    // afterwards just when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fr_ww_audience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrWwAudienceItemBinding bind(@NonNull View rootView) {
    // Finds each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      CircleImageView cv_avatar = rootView.findViewById(R.id.cv_avatar);
      if (cv_avatar == null) {
        id = R.id.cv_avatar;
        break missingId;
      }
      // findViewById searches the whole subtree below the root, and the root itself must be a
      // ConstraintLayout for this cast.
      return new FrWwAudienceItemBinding((ConstraintLayout) rootView, cv_avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
