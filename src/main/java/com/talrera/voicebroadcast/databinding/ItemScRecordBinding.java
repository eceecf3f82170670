/*
 * Turns the item_sc_record layout into a binding with six child views: a CircleImageView, two
 * TextViews, a ComposeTextView and two plain Views. Instances come only through bind, reached
 * directly or through either inflate overload, and bind throws unless every ID resolves under the
 * root. The fields are final, so a binding always points at the views found when it was created.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ComposeTextView;
import com.talrera.voicebroadcast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScRecordBinding implements ViewBinding {
  /**
   * Same instance that was passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final ComposeTextView tvShang;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  private ItemScRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextView tvDollName, @NonNull TextView tvNick,
      @NonNull ComposeTextView tvShang, @NonNull View viewBg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDollName = tvDollName;
    this.tvNick = tvNick;
    this.tvShang = tvShang;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, if requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sc_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups go in declaration order and stop at the first null. For example, with iv_head,
    // tv_doll_name and tv_nick present but tv_shang absent, id is R.id.tv_shang and the message
    // ends in ":id/tv_shang"; view_bg and view_line are never looked up.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = rootView.findViewById(id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_shang;
      ComposeTextView tvShang = rootView.findViewById(id);
      if (tvShang == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // A plain View lookup accepts any view class, so only a missing ID, not a wrong type, can
      // fail here.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if rootView is another kind of view.
      return new ItemScRecordBinding((ConstraintLayout) rootView, ivHead, tvDollName, tvNick,
          tvShang, viewBg, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
