/*
 * Binds the dialog_compose_doll layout, a ConstraintLayout root with thirteen child views that
 * include a nested ConstraintLayout, a ProgressBar, a RecyclerView and views from the project's
 * own view package. Both inflate overloads produce the root and pass it to bind, which checks all
 * thirteen ids in a fixed order and hands them to the private constructor once each resolves. The
 * first id that finds nothing ends the search with a NullPointerException naming it, so every
 * field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class DialogComposeDollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ConstraintLayout clChip;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ComposeTextView ctvProgress;

  @NonNull
  public final ImageView ivBase;

  /**
   * ivBase and ivBase2 come from separate ids, iv_base and iv_base2, so they are different views.
   */
  @NonNull
  public final ImageView ivBase2;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * The binding only hands over the RecyclerView and sets no adapter or layout manager, so the
   * list shows nothing until a caller provides them.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvTip;

  /**
   * Assigns the thirteen views as given; bind guarantees that none is null.
   */
  private DialogComposeDollBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView civImg, @NonNull ConstraintLayout clChip, @NonNull ImageView close,
      @NonNull ComposeTextView ctvProgress, @NonNull ImageView ivBase, @NonNull ImageView ivBase2,
      @NonNull ImageView ivButton, @NonNull ImageView ivTitle, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvList, @NonNull TextView tvButton, @NonNull TextView tvDollName,
      @NonNull TextView tvTip) {
    this.root = rootView;
    this.civImg = civImg;
    this.clChip = clChip;
    this.close = close;
    this.ctvProgress = ctvProgress;
    this.ivBase = ivBase;
    this.ivBase2 = ivBase2;
    this.ivButton = ivButton;
    this.ivTitle = ivTitle;
    this.progressbar = progressbar;
    this.rvList = rvList;
    this.tvButton = tvButton;
    this.tvDollName = tvDollName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogComposeDollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComposeDollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding to it is left to the flag check
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_compose_doll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComposeDollBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // findViewById searches every descendant of rootView, so a view is found at any nesting depth.
    missingId: {
      id = R.id.civ_img;
      CusImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.cl_chip;
      ConstraintLayout clChip = rootView.findViewById(id);
      if (clChip == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // If this view is missing, the first three lookups have succeeded, id now holds
      // R.id.ctv_progress, and the nine ids after it are never searched.
      id = R.id.ctv_progress;
      ComposeTextView ctvProgress = rootView.findViewById(id);
      if (ctvProgress == null) {
        break missingId;
      }

      id = R.id.iv_base;
      ImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.iv_base2;
      ImageView ivBase2 = rootView.findViewById(id);
      if (ivBase2 == null) {
        break missingId;
      }

      id = R.id.iv_button;
      ImageView ivButton = rootView.findViewById(id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = rootView.findViewById(id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogComposeDollBinding((ConstraintLayout) rootView, civImg, clChip, close,
          ctvProgress, ivBase, ivBase2, ivButton, ivTitle, progressbar, rvList, tvButton,
          tvDollName, tvTip);
    }
    // Converts the id left by the failing step into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
