/*
 * Holds typed references to the eleven required children of the item_tommorw_welfare layout, plus
 * its ConstraintLayout root. Callers get an instance from inflate, which builds the tree and may
 * add it to a parent, or from bind on a tree they already have. bind looks each child up by id in
 * a fixed order and calls the private constructor only when all of them were found. A missing
 * child ends in a NullPointerException that names it.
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
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemTommorwWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ConstraintLayout clWelfare;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final ShapeText stHour;

  @NonNull
  public final ShapeText stMin;

  @NonNull
  public final ShapeText stNotFinish;

  @NonNull
  public final ShapeText stSecond;

  @NonNull
  public final ShapeText stTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvZs;

  /**
   * Only bind calls this, and only with views it has found, so every field is non-null after
   * construction.
   */
  private ItemTommorwWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ConstraintLayout clWelfare, @NonNull ImageView ivGou, @NonNull ShapeText stHour,
      @NonNull ShapeText stMin, @NonNull ShapeText stNotFinish, @NonNull ShapeText stSecond,
      @NonNull ShapeText stTop, @NonNull TextView tvDesc, @NonNull TextView tvFinish,
      @NonNull TextView tvZs) {
    this.root = rootView;
    this.base = base;
    this.clWelfare = clWelfare;
    this.ivGou = ivGou;
    this.stHour = stHour;
    this.stMin = stMin;
    this.stNotFinish = stNotFinish;
    this.stSecond = stSecond;
    this.stTop = stTop;
    this.tvDesc = tvDesc;
    this.tvFinish = tvFinish;
    this.tvZs = tvZs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTommorwWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTommorwWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // expects; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.item_tommorw_welfare, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTommorwWelfareBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; when the block is left by break, it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cl_welfare;
      ConstraintLayout clWelfare = rootView.findViewById(id);
      if (clWelfare == null) {
        break missingId;
      }

      id = R.id.iv_gou;
      ImageView ivGou = rootView.findViewById(id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.st_hour;
      ShapeText stHour = rootView.findViewById(id);
      if (stHour == null) {
        break missingId;
      }

      id = R.id.st_min;
      ShapeText stMin = rootView.findViewById(id);
      if (stMin == null) {
        break missingId;
      }

      id = R.id.st_not_finish;
      ShapeText stNotFinish = rootView.findViewById(id);
      if (stNotFinish == null) {
        break missingId;
      }

      id = R.id.st_second;
      ShapeText stSecond = rootView.findViewById(id);
      if (stSecond == null) {
        break missingId;
      }

      id = R.id.st_top;
      ShapeText stTop = rootView.findViewById(id);
      if (stTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_zs;
      TextView tvZs = rootView.findViewById(id);
      if (tvZs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, because the id lookups above
      // do not check its type.
      return new ItemTommorwWelfareBinding((ConstraintLayout) rootView, base, clWelfare, ivGou,
          stHour, stMin, stNotFinish, stSecond, stTop, tvDesc, tvFinish, tvZs);
    }
    // Resolves the first missing id to its resource name for the message, such as a string ending
    // in id/st_min when st_min is the first lookup that returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
