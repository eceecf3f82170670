/*
 * Binds the item_dolls_chip_list layout, a ConstraintLayout row holding a ShapeText, an image and
 * two text views, and exposes them as typed fields. Both inflate overloads lead into bind, which
 * finds each required child by id and throws on the first one that is missing. clItem is the root
 * layout itself rather than a looked-up child, so clItem and getRoot() return the same object.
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

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class ItemDollsChipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeText base;

  /**
   * Holds the same instance as rootView, because bind fills it from the cast root rather than from
   * findViewById.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCatchTime;

  @NonNull
  public final TextView tvLeftTime;

  private ItemDollsChipListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText base,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivImage, @NonNull TextView tvCatchTime,
      @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.base = base;
    this.clItem = clItem;
    this.ivImage = ivImage;
    this.tvCatchTime = tvCatchTime;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDollsChipListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gives the root no container layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDollsChipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand only if attachToParent is set. A null
    // parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.item_dolls_chip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDollsChipListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is base, iv_image, tv_catch_time, tv_left_time. This order decides which
      // id the exception names when more than one view is absent.
      id = R.id.base;
      ShapeText base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      // No null check is needed because the root itself is used. If the root is some other view
      // type, the cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_catch_time;
      TextView tvCatchTime = rootView.findViewById(id);
      if (tvCatchTime == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      return new ItemDollsChipListBinding((ConstraintLayout) rootView, base, clItem, ivImage,
          tvCatchTime, tvLeftTime);
    }
    // id is the value set just before the failed lookup, so the message names exactly the view
    // that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
