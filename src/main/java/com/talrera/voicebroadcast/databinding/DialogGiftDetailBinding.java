/*
 * Gives typed fields for the dialog_gift_detail layout: a ShapeView, a close ImageView, a
 * Guideline, a RecyclerView and a title TextView. inflate produces the tree and passes its root to
 * bind. bind checks the five ids in order and throws a NullPointerException naming the first one
 * that is missing. Only bind calls the private constructor, so a returned binding never has a null
 * field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogGiftDetailBinding implements ViewBinding {
  /**
   * Set from the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private DialogGiftDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull Guideline glLine, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.base = base;
    this.close = close;
    this.glLine = glLine;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so any layout_ sizes on the root are not applied until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent supplies layout parameters and attaching is handled
    // just below.
    View root = inflater.inflate(R.layout.dialog_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = rootView.findViewById(R.id.base);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.gl_line;
      // Guideline is a View subclass, so findViewById finds it like any other child even though it
      // draws nothing.
      Guideline glLine = rootView.findViewById(R.id.gl_line);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the root cast requires the layout's outer
      // element to be a ConstraintLayout.
      return new DialogGiftDetailBinding((ConstraintLayout) rootView, base, close, glLine, rvList,
          tvTitle);
    }
    // For example, if only tv_title is missing, the first four lookups pass, id is R.id.tv_title,
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
