/*
 * Binds the dialog_recommend_list layout into typed references to two ImageViews, a RecyclerView,
 * a plain View and the ConstraintLayout root. The inflate overloads create the view tree and
 * delegate to bind. bind resolves children by ID in order and either returns a fully populated
 * binding or throws naming the first missing ID.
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

import com.talrera.voicebroadcast.R;

public final class DialogRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View vClose;

  private DialogRecommendListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivBase, @NonNull RecyclerView rvList, @NonNull View vClose) {
    this.rootView = rootView;
    this.close = close;
    this.ivBase = ivBase;
    this.rvList = rvList;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root. attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: close, iv_base, rv_list, v_close. The first null ends the block.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_base;
      ImageView ivBase = (ImageView) rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.v_close;
      // vClose is kept as a plain View, so there is no cast here and only the null check can fail.
      View vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      return new DialogRecommendListBinding((ConstraintLayout) rootView, close, ivBase, rvList,
          vClose);
    }
    // For example, if only v_close is absent, the three earlier lookups pass and the message names
    // v_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
