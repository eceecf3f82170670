/*
 * Holds the child views of the dialog_dolls_chip_list layout as typed fields. Callers either
 * inflate the layout through the two inflate overloads or hand an existing tree to bind. Both
 * paths end in bind, which looks up seven ids in order, throws on the first miss, and otherwise
 * creates an instance whose root, from getRoot, is a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogDollsChipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeView base;

  /**
   * bind requires the view with id civ_img to be a CusImageView.
   */
  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Uses androidx.legacy.widget.Space, not android.widget.Space, so the view with id space in this
   * layout must match that class.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvChipCount;

  @NonNull
  public final TextView tvDollName;

  /**
   * Called only from bind once all seven lookups have succeeded.
   */
  private DialogDollsChipListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull CusImageView civImg, @NonNull ImageView close, @NonNull RecyclerView rvList,
      @NonNull Space space, @NonNull TextView tvChipCount, @NonNull TextView tvDollName) {
    this.root = rootView;
    this.base = base;
    this.civImg = civImg;
    this.close = close;
    this.rvList = rvList;
    this.space = space;
    this.tvChipCount = tvChipCount;
    this.tvDollName = tvDollName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDollsChipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollsChipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false, so bind never searches or
    // casts the parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dolls_chip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollsChipListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    missingId: {
      // Order matters only for the error: if civ_img and rv_list are both missing, civ_img is
      // reported.
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CusImageView civImg = rootView.findViewById(id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_chip_count;
      TextView tvChipCount = rootView.findViewById(id);
      if (tvChipCount == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = rootView.findViewById(id);
      if (tvDollName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast even after every child was found.
      return new DialogDollsChipListBinding((ConstraintLayout) rootView, base, civImg, close, rvList,
          space, tvChipCount, tvDollName);
    }
    // id still holds the value from the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
