/*
 * Binds the views of one fr_main_live_item layout into final fields. These include a Tencent
 * TXCloudVideoView, a preview ImageView, a CardView, a ShapeText status view and time text views.
 * The two inflate overloads create the tree from the layout and pass it to bind, and bind can also
 * be called on a tree inflated elsewhere. bind checks ten ids in a fixed order. It either returns
 * a binding with all of them set or throws a NullPointerException naming the first missing one.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FrMainLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final CusImageView civDoll;

  @NonNull
  public final ImageView ivPreview;

  /**
   * This is the framework android.widget.Space, not the androidx Space used by the home binding.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ShapeText stStatus;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvNextTimeTips;

  @NonNull
  public final TXCloudVideoView videoPlayer;

  private FrMainLiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull CardView cardVideo, @NonNull CusImageView civDoll, @NonNull ImageView ivPreview,
      @NonNull Space space, @NonNull ShapeText stStatus, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvNextTime, @NonNull TextView tvNextTimeTips,
      @NonNull TXCloudVideoView videoPlayer) {
    this.rootView = rootView;
    this.base = base;
    this.cardVideo = cardVideo;
    this.civDoll = civDoll;
    this.ivPreview = ivPreview;
    this.space = space;
    this.stStatus = stStatus;
    this.tvLiveTitle = tvLiveTitle;
    this.tvNextTime = tvNextTime;
    this.tvNextTimeTips = tvNextTimeTips;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrMainLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMainLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind casts. Attaching separately keeps that root as the returned view in both
    // cases.
    View root = inflater.inflate(R.layout.fr_main_live_item, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when rootView is a ConstraintLayout and all ten ids are found in its tree.
   */
  @NonNull
  public static FrMainLiveItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks stop at the first null; base is tried first, so a layout missing every view reports
      // base.
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.card_video;
      CardView cardVideo = rootView.findViewById(id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.civ_doll;
      CusImageView civDoll = rootView.findViewById(id);
      if (civDoll == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.st_status;
      ShapeText stStatus = rootView.findViewById(id);
      if (stStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = rootView.findViewById(id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_next_time_tips;
      TextView tvNextTimeTips = rootView.findViewById(id);
      if (tvNextTimeTips == null) {
        break missingId;
      }

      id = R.id.video_player;
      TXCloudVideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the bound root is the layout's ConstraintLayout; a different root type
      // fails here with ClassCastException.
      return new FrMainLiveItemBinding((ConstraintLayout) rootView, base, cardVideo, civDoll,
          ivPreview, space, stStatus, tvLiveTitle, tvNextTime, tvNextTimeTips, videoPlayer);
    }
    // The id left from the failed lookup is resolved to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
