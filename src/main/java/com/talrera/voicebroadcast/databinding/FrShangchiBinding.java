/*
 * Binds the fr_shangchi layout to typed fields: a ConstraintLayout root, a RecyclerView, a
 * ShapeView, four TextViews and a plain View. inflate creates the view tree and passes it to bind.
 * bind looks up each child by id and builds the object only when all seven are found. The fields
 * are final and set once in the private constructor, so a binding keeps pointing at the views it
 * was created from.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class FrShangchiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView svAward;

  @NonNull
  public final TextView tvAllNumTip;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewBottom;

  private FrShangchiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeView svAward,
      @NonNull TextView tvAllNumTip, @NonNull TextView tvAward, @NonNull TextView tvDesc,
      @NonNull TextView tvNum, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.svAward = svAward;
    this.tvAllNumTip = tvAllNumTip;
    this.tvAward = tvAward;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrShangchiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root, such as layout_width, are not turned into
    // LayoutParams. Use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrShangchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here. The parent still supplies LayoutParams, and adding to
    // it happens in the next step. That step throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fr_shangchi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrShangchiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out of this block, with
    // id naming that view. For example, if tv_award is absent, recyclerView, sv_award and
    // tv_all_num_tip are found first, and the message names tv_award.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv_award;
      ShapeView svAward = rootView.findViewById(id);
      if (svAward == null) {
        break missingId;
      }

      id = R.id.tv_all_num_tip;
      TextView tvAllNumTip = rootView.findViewById(id);
      if (tvAllNumTip == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = rootView.findViewById(id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new FrShangchiBinding((ConstraintLayout) rootView, recyclerView, svAward,
          tvAllNumTip, tvAward, tvDesc, tvNum, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
