/*
 * Binds the activity_welcome layout to typed fields: a logo, jump and maintenance labels, a plain
 * jump view, a ScalableVideoView and a background image. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the six views in a fixed order. It returns a holder
 * only when every one is found and the root is a ConstraintLayout; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.talrera.module.main.welcome.ScalableVideoView;
import com.talrera.voicebroadcast.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvSystemMaintain;

  /**
   * vJump is typed as plain View, so any view class under v_jump is accepted.
   */
  @NonNull
  public final View vJump;

  /**
   * The video field's type comes from the welcome module's ScalableVideoView, so the view under
   * the video id must be that class or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final ScalableVideoView video;

  @NonNull
  public final ImageView viewBg;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvJump, @NonNull TextView tvSystemMaintain, @NonNull View vJump,
      @NonNull ScalableVideoView video, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvJump = tvJump;
    this.tvSystemMaintain = tvSystemMaintain;
    this.vJump = vJump;
    this.video = video;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching through addView below means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_system_maintain;
      TextView tvSystemMaintain = rootView.findViewById(id);
      if (tvSystemMaintain == null) {
        break missingId;
      }

      id = R.id.v_jump;
      View vJump = rootView.findViewById(id);
      if (vJump == null) {
        break missingId;
      }

      id = R.id.video;
      ScalableVideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // This lookup uses R.id.viewBg, spelled differently from the other snake_case ids, and
      // expects an ImageView.
      id = R.id.viewBg;
      ImageView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, ivLogo, tvJump,
          tvSystemMaintain, vJump, video, viewBg);
    }
    // Example: if tv_system_maintain and video are both absent, the break happens with id set to
    // R.id.tv_system_maintain, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
