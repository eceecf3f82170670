/*
 * Binds dialog_statement2 to eleven typed children: two ConstraintLayouts, five TextViews, four
 * ShapeText views and one plain View. inflate creates the tree and calls bind. bind resolves every
 * id in a fixed order and throws with the name of the first one not found, so none of the eleven
 * is optional. The holder is immutable and getRoot returns the view given to bind.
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

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogStatement2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children. Because findViewById also matches the root itself, this
   * field could be the same object as getRoot() if the root carries this id.
   */
  @NonNull
  public final ConstraintLayout cons2;

  @NonNull
  public final ConstraintLayout rlDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final ShapeText tvLeftBtn;

  @NonNull
  public final ShapeText tvLeftBtn2;

  @NonNull
  public final ShapeText tvRightBtn;

  @NonNull
  public final ShapeText tvRightBtn2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view type placed under view_top is accepted.
   */
  @NonNull
  public final View viewTop;

  private DialogStatement2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cons2, @NonNull ConstraintLayout rlDialog,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvContentTip,
      @NonNull ShapeText tvLeftBtn, @NonNull ShapeText tvLeftBtn2, @NonNull ShapeText tvRightBtn,
      @NonNull ShapeText tvRightBtn2, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cons2 = cons2;
    this.rlDialog = rlDialog;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContentTip = tvContentTip;
    this.tvLeftBtn = tvLeftBtn;
    this.tvLeftBtn2 = tvLeftBtn2;
    this.tvRightBtn = tvRightBtn;
    this.tvRightBtn2 = tvRightBtn2;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatement2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the explicit addView below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_statement2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatement2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path reports the right name. For example, if the
    // first five views resolve but tv_left_btn is null, the message names tv_left_btn and the
    // later five are never searched.
    missingId: {
      id = R.id.cons_2;
      ConstraintLayout cons2 = (ConstraintLayout) rootView.findViewById(id);
      if (cons2 == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      ConstraintLayout rlDialog = (ConstraintLayout) rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = (TextView) rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = (TextView) rootView.findViewById(id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      ShapeText tvLeftBtn = (ShapeText) rootView.findViewById(id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_left_btn2;
      ShapeText tvLeftBtn2 = (ShapeText) rootView.findViewById(id);
      if (tvLeftBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      ShapeText tvRightBtn = (ShapeText) rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn2;
      ShapeText tvRightBtn2 = (ShapeText) rootView.findViewById(id);
      if (tvRightBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      // No cast here, unlike the other lookups, so only an absent id can fail this step, never a
      // type mismatch.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new DialogStatement2Binding((ConstraintLayout) rootView, cons2, rlDialog, tvContent,
          tvContent2, tvContentTip, tvLeftBtn, tvLeftBtn2, tvRightBtn, tvRightBtn2, tvTitle,
          viewTop);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
