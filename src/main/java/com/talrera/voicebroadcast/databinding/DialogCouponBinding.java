/*
 * Holds typed references to the views of the dialog_coupon layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * each of the ten child ids and passes them to the private constructor; it can also wrap a tree
 * inflated elsewhere. Fields never change after construction, and getRoot returns the
 * ConstraintLayout to show.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class DialogCouponBinding implements ViewBinding {
  /**
   * Private and reached through getRoot to meet the ViewBinding contract; bind casts the root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton close;

  /**
   * Typed as plain View, like ivTitle and vContent, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View contentFrame;

  @NonNull
  public final View ivTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space titleAnchor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vContent;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private DialogCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton close,
      @NonNull View contentFrame, @NonNull View ivTitle, @NonNull TextView message,
      @NonNull TextView positive, @NonNull TextView title, @NonNull Space titleAnchor,
      @NonNull TextView tvCount, @NonNull TextView tvTime, @NonNull View vContent) {
    this.root = rootView;
    this.close = close;
    this.contentFrame = contentFrame;
    this.ivTitle = ivTitle;
    this.message = message;
    this.positive = positive;
    this.title = title;
    this.titleAnchor = titleAnchor;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // bind must search and cast, while the parent still supplies layout params; attaching is done
    // by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first
      // one checked: with close and message both gone, it reports close.
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_frame;
      View contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_title;
      View ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_anchor;
      Space titleAnchor = rootView.findViewById(id);
      if (titleAnchor == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_content;
      View vContent = rootView.findViewById(id);
      if (vContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new DialogCouponBinding((ConstraintLayout) rootView, close, contentFrame, ivTitle,
          message, positive, title, titleAnchor, tvCount, tvTime, vContent);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvTime reads as
    // package:id/tv_time in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
