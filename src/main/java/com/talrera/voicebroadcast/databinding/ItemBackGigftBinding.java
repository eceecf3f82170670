/*
 * Inflates or wraps the item_back_gigft layout and holds its ConstraintLayout root with six
 * children: two images, a Space, a ShapeText and two text views. bind fetches them in a fixed
 * order, from base to tv_title, and builds the binding only when all six exist. Otherwise it
 * throws, naming the first missing id. The fields are final and public, so callers read the views
 * straight from the binding.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class ItemBackGigftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeText stNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with views it has already checked for null.
   */
  private ItemBackGigftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView ivIcon, @NonNull Space space, @NonNull ShapeText stNum,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.ivIcon = ivIcon;
    this.space = space;
    this.stNum = stNum;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackGigftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackGigftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached to by the inflater, so the return value
    // is the inflated view; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_back_gigft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackGigftBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // The order below sets which id a failure names; if both space and tv_title are absent, the
    // message names space, as it is checked first.
    missingId: {
      id = R.id.base;
      ImageView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Space comes from the androidx.legacy widget package, so the view under this id must be
      // that class or the assignment throws ClassCastException.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.st_num;
      ShapeText stNum = rootView.findViewById(id);
      if (stNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type surfaces only after all six children
      // were found.
      return new ItemBackGigftBinding((ConstraintLayout) rootView, base, ivIcon, space, stNum,
          tvContent, tvTitle);
    }
    // The message carries the full resource name of the failed id, e.g. one ending in id/st_num,
    // not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
