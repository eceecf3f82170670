/*
 * Binds the fr_detail_head layout, giving typed access to its choose section (a ConstraintLayout,
 * a RecyclerView, a ShapeView and a TextView), a Space, and six TextViews for the coin, point and
 * name texts. inflate creates the view tree and delegates to bind. bind looks up all eleven
 * children in a fixed order and either passes them to the private constructor or throws for the
 * first one absent. The fields never change after construction, so an instance is tied to one view
 * tree for its whole life.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class FrDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChoose;

  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeView svChoose;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointName;

  /**
   * Called only from bind with arguments that were all found. Eight of them are TextViews, so the
   * parameter order must match the argument list in bind exactly, or text views would be swapped
   * without any compile error.
   */
  private FrDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChoose, @NonNull RecyclerView rvChoose, @NonNull Space space,
      @NonNull ShapeView svChoose, @NonNull TextView tvChoose, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinName, @NonNull TextView tvDetailName, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvPointName) {
    this.rootView = rootView;
    this.clChoose = clChoose;
    this.rvChoose = rvChoose;
    this.space = space;
    this.svChoose = svChoose;
    this.tvChoose = tvChoose;
    this.tvCoin = tvCoin;
    this.tvCoinName = tvCoinName;
    this.tvDetailName = tvDetailName;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPointName = tvPointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so the parent only sets layout params. A requested attach
    // is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fr_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path with id still naming the failed lookup.
    missingId: {
      id = R.id.cl_choose;
      ConstraintLayout clChoose = rootView.findViewById(id);
      if (clChoose == null) {
        break missingId;
      }

      id = R.id.rv_choose;
      RecyclerView rvChoose = rootView.findViewById(id);
      if (rvChoose == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so an ID named space is resolved within
      // this layout's own tree.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sv_choose;
      // The view under sv_choose must be a ShapeView; a different class makes this assignment
      // throw a ClassCastException rather than falling through to the missing-ID error.
      ShapeView svChoose = rootView.findViewById(id);
      if (svChoose == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = rootView.findViewById(id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = rootView.findViewById(id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = rootView.findViewById(id);
      if (tvPointName == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is cast to ConstraintLayout here, which fails if
      // the layout's root is some other class.
      return new FrDetailHeadBinding((ConstraintLayout) rootView, clChoose, rvChoose, space,
          svChoose, tvChoose, tvCoin, tvCoinName, tvDetailName, tvName, tvPoint, tvPointName);
    }
    // If, say, tv_point is absent, every earlier lookup has already passed, id equals
    // R.id.tv_point, and tv_point_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
