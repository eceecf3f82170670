/*
 * Holds typed references into the dialog_back_gift layout: its root, an ivBase image, an ivBottom
 * text and an rvList recycler view. inflate turns the layout into views and passes the root to
 * bind, which checks iv_base, iv_bottom and rv_list in that order before building the binding.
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

public final class DialogBackGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBase;

  /**
   * Declared as TextView, so the iv_bottom view must be a TextView or a subclass; an ImageView
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivBottom;

  @NonNull
  public final RecyclerView rvList;

  private DialogBackGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBase,
      @NonNull TextView ivBottom, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.ivBottom = ivBottom;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching; the returned root has no
    // parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_back_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported below.
    int id;
    missingId: {
      id = R.id.iv_base;
      ImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      TextView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogBackGiftBinding((ConstraintLayout) rootView, ivBase, ivBottom, rvList);
    }
    // The break leaves id on the failing lookup, for example rv_list when the first two views were
    // found and the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
