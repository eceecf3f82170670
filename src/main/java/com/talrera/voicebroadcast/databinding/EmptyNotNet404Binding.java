/*
 * Binds the empty_not_net_404 layout, an ImageView, two TextViews and a ShapeText under a
 * ConstraintLayout root, to final fields. inflate creates the views, bind looks up each child by
 * ID in turn, and the private constructor stores them. If a child is absent, binding stops with a
 * NullPointerException that names the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class EmptyNotNet404Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvNetContent;

  @NonNull
  public final ShapeText tvNetRefresh;

  @NonNull
  public final TextView tvNetTitle;

  private EmptyNotNet404Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvNetContent, @NonNull ShapeText tvNetRefresh,
      @NonNull TextView tvNetTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvNetContent = tvNetContent;
    this.tvNetRefresh = tvNetRefresh;
    this.tvNetTitle = tvNetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNotNet404Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNotNet404Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.empty_not_net_404, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNotNet404Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv;
      // findViewById searches the root and all its descendants, so a matching ID anywhere in the
      // tree satisfies the check.
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_net_content;
      TextView tvNetContent = rootView.findViewById(id);
      if (tvNetContent == null) {
        break missingId;
      }

      id = R.id.tv_net_refresh;
      ShapeText tvNetRefresh = rootView.findViewById(id);
      if (tvNetRefresh == null) {
        break missingId;
      }

      id = R.id.tv_net_title;
      TextView tvNetTitle = rootView.findViewById(id);
      if (tvNetTitle == null) {
        break missingId;
      }

      return new EmptyNotNet404Binding((ConstraintLayout) rootView, iv, tvNetContent, tvNetRefresh,
          tvNetTitle);
    }
    // Example: if tv_net_refresh and tv_net_title are both missing, tv_net_refresh is checked
    // first and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
