/*
 * Binds the item_main_topic layout, which holds an inner layout, an image, a RecyclerView, a text
 * view and a plain view, under a ConstraintLayout root. Both inflate overloads create the tree and
 * pass its root to bind. bind resolves five ids in fixed order and builds the holder only when all
 * are present. Otherwise it throws a NullPointerException naming the first id that found nothing.
 * The RecyclerView is handed over as found, with no adapter or layout manager set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class ItemMainTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNewest;

  @NonNull
  public final ImageView ivNewest1;

  @NonNull
  public final RecyclerView rvNewest;

  @NonNull
  public final TextView tvNewest1;

  /**
   * Typed as a plain View, so any kind of view carrying the view_left_2 id satisfies the lookup.
   */
  @NonNull
  public final View viewLeft2;

  private ItemMainTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNewest, @NonNull ImageView ivNewest1,
      @NonNull RecyclerView rvNewest, @NonNull TextView tvNewest1, @NonNull View viewLeft2) {
    this.rootView = rootView;
    this.clNewest = clNewest;
    this.ivNewest1 = ivNewest1;
    this.rvNewest = rvNewest;
    this.tvNewest1 = tvNewest1;
    this.viewLeft2 = viewLeft2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false for the inflater; the addView below attaches on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_main_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first absent view's id. For example, if
    // cl_newest and iv_newest_1 resolve but rv_newest does not, id is R.id.rv_newest.
    missingId: {
      id = R.id.cl_newest;
      ConstraintLayout clNewest = rootView.findViewById(id);
      if (clNewest == null) {
        break missingId;
      }

      id = R.id.iv_newest_1;
      ImageView ivNewest1 = rootView.findViewById(id);
      if (ivNewest1 == null) {
        break missingId;
      }

      id = R.id.rv_newest;
      RecyclerView rvNewest = rootView.findViewById(id);
      if (rvNewest == null) {
        break missingId;
      }

      id = R.id.tv_newest_1;
      TextView tvNewest1 = rootView.findViewById(id);
      if (tvNewest1 == null) {
        break missingId;
      }

      id = R.id.view_left_2;
      // The result is only checked for null, not for a specific view type.
      View viewLeft2 = rootView.findViewById(id);
      if (viewLeft2 == null) {
        break missingId;
      }

      // All five lookups succeeded; casting the root still throws ClassCastException if it is not
      // a ConstraintLayout.
      return new ItemMainTopicBinding((ConstraintLayout) rootView, clNewest, ivNewest1, rvNewest,
          tvNewest1, viewLeft2);
    }
    // The failing id is turned into its resource name so the message names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
