/*
 * Binds the item_wawalist_watcher layout, whose ConstraintLayout root and one CircleImageView
 * child are the only views it exposes. inflate builds the tree and hands it to bind, which casts
 * the root and looks up cv_avatar, throwing with that id's name if the child is absent.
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

public final class ItemWawalistWatcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CircleImageView cvAvatar;

  private ItemWawalistWatcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CircleImageView cvAvatar) {
    this.root = rootView;
    this.clRoot = clRoot;
    this.cvAvatar = cvAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWawalistWatcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWawalistWatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wawalist_watcher, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWawalistWatcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for clRoot, because it is the root itself cast to ConstraintLayout;
      // clRoot and getRoot() therefore return the same view, and a root of another type fails here
      // before the avatar lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cv_avatar;
      CircleImageView cvAvatar = rootView.findViewById(id);
      if (cvAvatar == null) {
        break missingId;
      }

      return new ItemWawalistWatcherBinding((ConstraintLayout) rootView, clRoot, cvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
