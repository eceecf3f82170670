/*
 * Binds the dialog_appeal layout, exposing its background, content frame, reason input, reason
 * list, negative and positive texts, spacer and title as typed fields. bind resolves eight child
 * ids in order but takes the root itself as fullContent without a lookup, so the root serves
 * twice, as rootView and as fullContent. Any absent id stops binding with a NullPointerException
 * that names it.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogAppealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bg;

  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final EditText etReason;

  /**
   * Always the same object as rootView, because bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout fullContent;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvTitle;

  private DialogAppealBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView bg,
      @NonNull ConstraintLayout contentFrame, @NonNull EditText etReason,
      @NonNull ConstraintLayout fullContent, @NonNull ShapeText negative,
      @NonNull ShapeText positive, @NonNull RecyclerView rvReason, @NonNull Space space,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.contentFrame = contentFrame;
    this.etReason = etReason;
    this.fullContent = fullContent;
    this.negative = negative;
    this.positive = positive;
    this.rvReason = rvReason;
    this.space = space;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported below.
    int id;
    missingId: {
      id = R.id.bg;
      ShapeView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content_frame;
      ConstraintLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      // No id check here: the root is taken directly, so this step cannot fail. id still holds
      // et_reason, and no break follows before id is reassigned.
      ConstraintLayout fullContent = (ConstraintLayout) rootView;

      id = R.id.negative;
      ShapeText negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = rootView.findViewById(id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.space;
      // Space here is the androidx.legacy widget class; a layout using another Space class under
      // this id fails the assignment with ClassCastException.
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast twice, here and for fullContent above, to the same ConstraintLayout; if
      // the root is another type, the earlier cast has already thrown.
      return new DialogAppealBinding((ConstraintLayout) rootView, bg, contentFrame, etReason,
          fullContent, negative, positive, rvReason, space, tvTitle);
    }
    // With all ids present this line is unreachable; otherwise id names the first missing view, so
    // rv_reason absent alone gives a name of the form package:id/rv_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
