/*
 * Connects layout ac_wawa_room to typed fields for two images, a text, a plain view and a
 * ViewPager2 found under its ConstraintLayout root. inflate creates the tree and delegates to
 * bind. bind checks the five ids in order and constructs the binding only when all are found; the
 * first absent id is reported in a NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talrera.voicebroadcast.R;

public final class AcWawaRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGesture;

  @NonNull
  public final ImageView ivLoadingGame;

  @NonNull
  public final TextView tvLoading;

  /**
   * Typed as plain View, so the view under tv_loading_game may be of any class; callers must cast
   * it themselves before using any subclass methods.
   */
  @NonNull
  public final View tvLoadingGame;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private AcWawaRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGesture,
      @NonNull ImageView ivLoadingGame, @NonNull TextView tvLoading, @NonNull View tvLoadingGame,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivGesture = ivGesture;
    this.ivLoadingGame = ivLoadingGame;
    this.tvLoading = tvLoading;
    this.tvLoadingGame = tvLoadingGame;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWawaRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWawaRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout's own root reaches bind; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.ac_wawa_room, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWawaRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any break skips the constructor and leaves id holding the failing lookup's id for the
    // message below.
    missingId: {
      id = R.id.iv_gesture;
      ImageView ivGesture = rootView.findViewById(id);
      if (ivGesture == null) {
        break missingId;
      }

      id = R.id.iv_loading_game;
      ImageView ivLoadingGame = rootView.findViewById(id);
      if (ivLoadingGame == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_game;
      // Because the target type is View, this lookup can fail only by absence, never by a class
      // mismatch.
      View tvLoadingGame = rootView.findViewById(id);
      if (tvLoadingGame == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AcWawaRoomBinding((ConstraintLayout) rootView, ivGesture, ivLoadingGame,
          tvLoading, tvLoadingGame, vp2);
    }
    // Turns the id into its resource name, for example one ending in id/vp2 when the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
