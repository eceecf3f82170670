/*
 * Inflates or wraps the item_compose_chip layout and holds its ConstraintLayout root with a
 * ShapeView, an ImageView for the chip and a count TextView. bind looks up base, iv_chip and
 * tv_count in that order and builds the binding only if all three exist; otherwise it throws,
 * naming the first one missing.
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

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemComposeChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivChip;

  @NonNull
  public final TextView tvCount;

  /**
   * Only bind calls this, passing views it has confirmed are non-null.
   */
  private ItemComposeChipBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView ivChip, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.base = base;
    this.ivChip = ivChip;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComposeChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComposeChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new view; the parent only shapes its layout params,
    // and attaching follows below when asked.
    View root = inflater.inflate(R.layout.item_compose_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComposeChipBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      // The lookup is cast to ShapeView, so in this layout the view with id base must be that
      // class or this line throws ClassCastException.
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_chip;
      ImageView ivChip = rootView.findViewById(id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemComposeChipBinding((ConstraintLayout) rootView, base, ivChip, tvCount);
    }
    // id still holds the lookup that failed, so with iv_chip absent the message ends in
    // id/iv_chip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
