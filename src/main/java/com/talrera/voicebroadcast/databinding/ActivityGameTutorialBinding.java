/*
 * Binds the activity_game_tutorial layout to typed fields: the back, baocun and bofang image
 * views, a progress bar, a ShapeText, a time label, a toolbar and a TXCloudVideoView. Callers
 * either use an inflate overload, which inflates the layout and passes its root to bind, or call
 * bind directly on a root that is already inflated. bind looks up the eight required views in
 * declaration order. It stops at the first absent one and reports that view's resource name in a
 * NullPointerException.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.AutoToolbar;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityGameTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView baocun;

  @NonNull
  public final ImageView bofang;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ShapeText stProgress;

  @NonNull
  public final TextView time;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TXCloudVideoView video;

  private ActivityGameTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView baocun, @NonNull ImageView bofang, @NonNull ProgressBar progressbar,
      @NonNull ShapeText stProgress, @NonNull TextView time, @NonNull AutoToolbar toolbar,
      @NonNull TXCloudVideoView video) {
    this.rootView = rootView;
    this.back = back;
    this.baocun = baocun;
    this.bofang = bofang;
    this.progressbar = progressbar;
    this.stProgress = stProgress;
    this.time = time;
    this.toolbar = toolbar;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. Attaching happens only through the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // missing. Each lookup takes its result type from the local variable, so a view of the wrong
    // class under a listed id fails with a ClassCastException instead of this message.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.baocun;
      ImageView baocun = rootView.findViewById(id);
      if (baocun == null) {
        break missingId;
      }

      id = R.id.bofang;
      ImageView bofang = rootView.findViewById(id);
      if (bofang == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.st_progress;
      ShapeText stProgress = rootView.findViewById(id);
      if (stProgress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video;
      TXCloudVideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed. A root of
      // another type therefore throws ClassCastException here rather than the missing-view error.
      return new ActivityGameTutorialBinding((ConstraintLayout) rootView, back, baocun, bofang,
          progressbar, stProgress, time, toolbar, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
