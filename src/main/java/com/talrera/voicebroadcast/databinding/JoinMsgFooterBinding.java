/*
 * Binds the join_msg_footer layout, exposing its ConstraintLayout root and the single ShapeText
 * found by tv_foot_msg. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming tv_foot_msg if that view is absent.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class JoinMsgFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeText tvFootMsg;

  private JoinMsgFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText tvFootMsg) {
    this.root = rootView;
    this.tvFootMsg = tvFootMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JoinMsgFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinMsgFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the footer root, not the parent.
    View root = inflater.inflate(R.layout.join_msg_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinMsgFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, and id is set only once, so any failure message names
      // tv_foot_msg.
      id = R.id.tv_foot_msg;
      ShapeText tvFootMsg = rootView.findViewById(id);
      if (tvFootMsg == null) {
        break missingId;
      }

      // Casting the root needs it to be a ConstraintLayout, which the lookup above does not check.
      return new JoinMsgFooterBinding((ConstraintLayout) rootView, tvFootMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
