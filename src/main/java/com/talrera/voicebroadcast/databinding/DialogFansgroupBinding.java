/*
 * Binds the dialog_fansgroup layout to nine typed view fields. The fields include a Space from
 * androidx.legacy, a CusImageView and a ShapeText. inflate builds the view tree and delegates to
 * bind, which resolves each id in declaration order. It fails on the first id that resolves to
 * nothing, so a successful bind guarantees that every field is non-null. getRoot returns the same
 * ConstraintLayout that bind was given.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogFansgroupBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and never replaced.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CusImageView ivImage;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeText tvCopy;

  @NonNull
  public final TextView tvDouyin;

  @NonNull
  public final View viewQrcode;

  @NonNull
  public final View viewSave;

  private DialogFansgroupBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull ImageView close, @NonNull CusImageView ivImage, @NonNull Space spaceTop,
      @NonNull TextView title, @NonNull ShapeText tvCopy, @NonNull TextView tvDouyin,
      @NonNull View viewQrcode, @NonNull View viewSave) {
    this.rootLayout = rootView;
    this.base = base;
    this.close = close;
    this.ivImage = ivImage;
    this.spaceTop = spaceTop;
    this.title = title;
    this.tvCopy = tvCopy;
    this.tvDouyin = tvDouyin;
    this.viewQrcode = viewQrcode;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFansgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result stands alone and the caller adds it to
    // a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root's layout_ attributes become layout
    // parameters suited to that container.
    View root = inflater.inflate(R.layout.dialog_fansgroup, parent, false);
    if (attachToParent) {
      // A manual addView keeps the attach separate from inflation; attachToParent true with a null
      // parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFansgroupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.base;
      // The lookup order here fixes which id is reported when several are missing: only the
      // earliest one is named.
      View base = rootView.findViewById(R.id.base);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CusImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = rootView.findViewById(R.id.space_top);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.title;
      // The id title is looked up under a plain name, so a child view elsewhere in the tree with
      // that id would be returned if it comes first in the search.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      ShapeText tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_douyin;
      TextView tvDouyin = rootView.findViewById(R.id.tv_douyin);
      if (tvDouyin == null) {
        break missingId;
      }

      id = R.id.view_qrcode;
      View viewQrcode = rootView.findViewById(R.id.view_qrcode);
      if (viewQrcode == null) {
        break missingId;
      }

      id = R.id.view_save;
      View viewSave = rootView.findViewById(R.id.view_save);
      if (viewSave == null) {
        break missingId;
      }

      // All nine views are present at this point, so each constructor argument meets its @NonNull
      // contract.
      return new DialogFansgroupBinding((ConstraintLayout) rootView, base, close, ivImage,
          spaceTop, title, tvCopy, tvDouyin, viewQrcode, viewSave);
    }
    // For example, if tv_douyin is the only absent view, six lookups succeed, id equals
    // R.id.tv_douyin, and getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
