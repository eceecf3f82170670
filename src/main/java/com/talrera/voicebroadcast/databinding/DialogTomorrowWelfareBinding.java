/*
 * Binds dialog_tomorrow_welfare to five typed children and its ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind looks up base, iv_close, iv_head, rv_list and space
 * in that order and wraps them in an immutable holder. If any is absent, bind throws naming the
 * first missing id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class DialogTomorrowWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id; it is distinct from rootView unless the root itself carries
   * the base id, since findViewById also checks the root.
   */
  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as the androidx.legacy Space, so the view under this id must be that class or the cast
   * in bind throws.
   */
  @NonNull
  public final Space space;

  private DialogTomorrowWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout base, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
      @NonNull RecyclerView rvList, @NonNull Space space) {
    this.rootView = rootView;
    this.base = base;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.rvList = rvList;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTomorrowWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are derived from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTomorrowWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below; attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.dialog_tomorrow_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTomorrowWelfareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id on the first missing view; if base
    // and iv_close resolve but iv_head is null, the message names iv_head.
    missingId: {
      id = R.id.base;
      ConstraintLayout base = (ConstraintLayout) rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the root cast fails if the top element is not
      // a ConstraintLayout.
      return new DialogTomorrowWelfareBinding((ConstraintLayout) rootView, base, ivClose, ivHead,
          rvList, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
