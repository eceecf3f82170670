/*
 * Connects the settings screen layout ac_settings_a to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up nineteen views by id and passes them,
 * with the root, to the private constructor. Every field is final and is set only there, so a
 * binding either holds all its views or is never created. The first lookup that returns null ends
 * bind with a NullPointerException that names that id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.AutoToolbar;
import com.talrera.voicebroadcast.R;

public final class AcSettingsABinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects; its type
   * is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentB;

  @NonNull
  public final ConstraintLayout const1;

  @NonNull
  public final ImageView ivVersionNew;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final SwitchCompat swiPush;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPersonalList;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvThirdList;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTip;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it stores the
   * references as given and checks none of them.
   */
  private AcSettingsABinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentB, @NonNull ConstraintLayout const1,
      @NonNull ImageView ivVersionNew, @NonNull View line1, @NonNull View line2,
      @NonNull View line4, @NonNull View line5, @NonNull SwitchCompat swiPush,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvAccountTip, @NonNull TextView tvBeian,
      @NonNull TextView tvLogout, @NonNull TextView tvPersonalList, @NonNull TextView tvPrivacy,
      @NonNull TextView tvPush, @NonNull TextView tvThirdList, @NonNull TextView tvUse,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionTip) {
    this.rootView = rootView;
    this.clContentB = clContentB;
    this.const1 = const1;
    this.ivVersionNew = ivVersionNew;
    this.line1 = line1;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.swiPush = swiPush;
    this.toolbar = toolbar;
    this.tvAccountTip = tvAccountTip;
    this.tvBeian = tvBeian;
    this.tvLogout = tvLogout;
    this.tvPersonalList = tvPersonalList;
    this.tvPrivacy = tvPrivacy;
    this.tvPush = tvPush;
    this.tvThirdList = tvThirdList;
    this.tvUse = tvUse;
    this.tvVersion = tvVersion;
    this.tvVersionTip = tvVersionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, not a new or copied view.
    return rootView;
  }

  @NonNull
  public static AcSettingsABinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached tree and must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSettingsABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards, so bind receives the layout's
    // own root; with true the inflater would return the parent instead. Passing parent still lets
    // the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.ac_settings_a, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSettingsABinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break from any null check leaves this block with id still holding the id that failed, and
    // the lines after the block turn it into the message. Reaching the return means all nineteen
    // views were found.
    missingId: {
      id = R.id.cl_content_b;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type on assignment, so a view of another class under this id fails with ClassCastException
      // rather than returning null.
      ConstraintLayout clContentB = rootView.findViewById(id);
      if (clContentB == null) {
        break missingId;
      }

      id = R.id.const_1;
      ConstraintLayout const1 = rootView.findViewById(id);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.iv_version_new;
      ImageView ivVersionNew = rootView.findViewById(id);
      if (ivVersionNew == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.swi_push;
      SwitchCompat swiPush = rootView.findViewById(id);
      if (swiPush == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = rootView.findViewById(id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = rootView.findViewById(id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_personal_list;
      TextView tvPersonalList = rootView.findViewById(id);
      if (tvPersonalList == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = rootView.findViewById(id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_third_list;
      TextView tvThirdList = rootView.findViewById(id);
      if (tvThirdList == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_tip;
      TextView tvVersionTip = rootView.findViewById(id);
      if (tvVersionTip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even after every lookup has passed.
      return new AcSettingsABinding((ConstraintLayout) rootView, clContentB, const1, ivVersionNew,
          line1, line2, line4, line5, swiPush, toolbar, tvAccountTip, tvBeian, tvLogout,
          tvPersonalList, tvPrivacy, tvPush, tvThirdList, tvUse, tvVersion, tvVersionTip);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a missing
    // toolbar gives a message ending in id/toolbar. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
