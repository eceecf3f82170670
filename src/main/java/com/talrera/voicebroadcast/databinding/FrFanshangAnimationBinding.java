/*
 * Wraps the fr_fanshang_animation layout's ConstraintLayout root and fourteen child views in final
 * fields, so callers reach them without further lookups. Both inflate overloads end in bind, which
 * resolves every child by ID and then calls the private constructor. A binding therefore exists
 * only once all fourteen views were found, and bind throws instead of returning a partial object.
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

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.FrameAnimiImage;
import com.talrera.voicebroadcast.R;

public final class FrFanshangAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ComposeTextView ctvShang;

  @NonNull
  public final ConstraintLayout flIv;

  @NonNull
  public final FrameAnimiImage ivAnimGuang;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final CusImageView ivImg;

  @NonNull
  public final ImageView ivShang;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so instances come only from bind after every argument has been checked against null;
   * it only stores the references.
   */
  private FrFanshangAnimationBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull ImageView close, @NonNull ComposeTextView ctvShang,
      @NonNull ConstraintLayout flIv, @NonNull FrameAnimiImage ivAnimGuang,
      @NonNull ImageView ivBottom, @NonNull ImageView ivCenter, @NonNull ImageView ivDecoration,
      @NonNull ImageView ivHead, @NonNull CusImageView ivImg, @NonNull ImageView ivShang,
      @NonNull ImageView ivTitle, @NonNull TextView title, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ctvShang = ctvShang;
    this.flIv = flIv;
    this.ivAnimGuang = ivAnimGuang;
    this.ivBottom = ivBottom;
    this.ivCenter = ivCenter;
    this.ivDecoration = ivDecoration;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.ivShang = ivShang;
    this.ivTitle = ivTitle;
    this.title = title;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrFanshangAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrFanshangAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view. Attaching by hand below keeps root as the layout root, because
    // inflate returns the parent when it attaches.
    View root = inflater.inflate(R.layout.fr_fanshang_animation, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers must
    // pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrFanshangAnimationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block, skipping the return and landing on
    // the throw with id still holding the failed ID. The order of checks decides which view is
    // reported when several are missing.
    missingId: {
      id = R.id.base;
      // findViewById searches rootView and its descendants, and the result is cast to the
      // variable's type, so a view with this ID but an incompatible class throws
      // ClassCastException rather than returning null.
      View base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ctv_shang;
      ComposeTextView ctvShang = rootView.findViewById(id);
      if (ctvShang == null) {
        break missingId;
      }

      id = R.id.fl_iv;
      ConstraintLayout flIv = rootView.findViewById(id);
      if (flIv == null) {
        break missingId;
      }

      id = R.id.iv_anim_guang;
      FrameAnimiImage ivAnimGuang = rootView.findViewById(id);
      if (ivAnimGuang == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_decoration;
      ImageView ivDecoration = rootView.findViewById(id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CusImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_shang;
      ImageView ivShang = rootView.findViewById(id);
      if (ivShang == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout.
      return new FrFanshangAnimationBinding((ConstraintLayout) rootView, base, close, ctvShang,
          flIv, ivAnimGuang, ivBottom, ivCenter, ivDecoration, ivHead, ivImg, ivShang, ivTitle,
          title, tvOk);
    }
    // Example: if iv_head is absent, the break at its check leaves id equal to R.id.iv_head, and
    // getResourceName turns it into the package:id/iv_head form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
