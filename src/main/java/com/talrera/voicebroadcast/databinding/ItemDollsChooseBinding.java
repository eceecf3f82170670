/*
 * Binds the item_dolls_choose layout and exposes its CusImageView, an ImageView and a name
 * TextView under a ConstraintLayout root. Both inflate overloads finish in bind, which resolves
 * the three children by id and throws NullPointerException naming the first one absent, so a
 * returned binding never carries a missing view.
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

import com.talrera.view.CusImageView;
import com.talrera.voicebroadcast.R;

public final class ItemDollsChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView ivLack;

  @NonNull
  public final TextView tvName;

  private ItemDollsChooseBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civImg,
      @NonNull ImageView ivLack, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.ivLack = ivLack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDollsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which yields a detached root with no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDollsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and the separate addView honours the caller's flag. When that
    // flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_dolls_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDollsChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are checked in the order civ_img, iv_lack, tv_name. A root missing iv_lack and
      // tv_name reports iv_lack.
      id = R.id.civ_img;
      CusImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.iv_lack;
      ImageView ivLack = rootView.findViewById(id);
      if (ivLack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDollsChooseBinding((ConstraintLayout) rootView, civImg, ivLack, tvName);
    }
    // The resource name turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
