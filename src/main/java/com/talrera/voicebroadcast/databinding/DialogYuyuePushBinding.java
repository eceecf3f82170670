/*
 * Binds the dialog_yuyue_push layout, two ImageViews, a TextView and a ShapeText under a
 * ConstraintLayout root, to final fields. inflate creates the tree and bind resolves each child by
 * ID. The private constructor then stores the results. A failed lookup stops bind with a
 * NullPointerException naming the missing ID.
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

public final class DialogYuyuePushBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, which throws
   * ClassCastException for any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final ShapeText tvPush;

  @NonNull
  public final ImageView viewBg;

  private DialogYuyuePushBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPush,
      @NonNull TextView tvLiveTime, @NonNull ShapeText tvPush, @NonNull ImageView viewBg) {
    // Only bind calls this constructor, and bind has already checked each argument for null.
    this.rootView = rootView;
    this.ivPush = ivPush;
    this.tvLiveTime = tvLiveTime;
    this.tvPush = tvPush;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYuyuePushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater skips the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYuyuePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, comes back. Adding it
    // by hand afterward needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_yuyue_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYuyuePushBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_push;
      ImageView ivPush = rootView.findViewById(id);
      if (ivPush == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_push;
      ShapeText tvPush = rootView.findViewById(id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogYuyuePushBinding((ConstraintLayout) rootView, ivPush, tvLiveTime, tvPush,
          viewBg);
    }
    // Example: with view_bg alone missing, the three earlier lookups pass and view_bg's full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
