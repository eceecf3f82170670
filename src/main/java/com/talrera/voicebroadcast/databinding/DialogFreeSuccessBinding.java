/*
 * Binds the dialog_free_success layout, whose root must be a ConstraintLayout, to five typed
 * fields: two ImageViews, two ShapeTexts and a RecyclerView. inflate builds the view tree and
 * calls bind. bind resolves the ids in the order base, iv_anim_guang, negative, positive, rv_list
 * and throws on the first absent one. Any binding it returns therefore has all five fields set.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogFreeSuccessBinding implements ViewBinding {
  /**
   * The only non-public field, exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView ivAnimGuang;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final RecyclerView rvList;

  private DialogFreeSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView ivAnimGuang, @NonNull ShapeText negative, @NonNull ShapeText positive,
      @NonNull RecyclerView rvList) {
    this.rootLayout = rootView;
    this.base = base;
    this.ivAnimGuang = ivAnimGuang;
    this.negative = negative;
    this.positive = positive;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFreeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; whether it is actually attached is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.dialog_free_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached cases return the binding built from the same root.
    return bind(root);
  }

  @NonNull
  public static DialogFreeSuccessBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.base;
      ImageView base = rootView.findViewById(R.id.base);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_anim_guang;
      // Each lookup reassigns id first, so a failure at this point reports iv_anim_guang, not
      // base.
      ImageView ivAnimGuang = rootView.findViewById(R.id.iv_anim_guang);
      if (ivAnimGuang == null) {
        break missingId;
      }

      id = R.id.negative;
      ShapeText negative = rootView.findViewById(R.id.negative);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = rootView.findViewById(R.id.positive);
      if (positive == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // The constructor is only called once all five lookups are non-null, which keeps the
      // @NonNull fields honest.
      return new DialogFreeSuccessBinding((ConstraintLayout) rootView, base, ivAnimGuang, negative,
          positive, rvList);
    }
    // For example, with base and iv_anim_guang found but negative absent, id is R.id.negative when
    // the break occurs and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
