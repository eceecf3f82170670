/*
 * Connects layout ac_wawalist_item to typed fields for nine views, one of which is the
 * ConstraintLayout root itself. inflate creates the tree and delegates to bind. bind looks up
 * eight views by id and reuses the root for the ninth, then builds the binding through the private
 * constructor. The first absent id causes a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AcWawalistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final CircleImageView ivGamingIcon;

  @NonNull
  public final ImageView ivImg;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final TextView stNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWatchNum;

  @NonNull
  public final ShapeView viewBg;

  /**
   * Called only by bind, so rootView and rlRoot always arrive as the same instance and every other
   * field is non-null.
   */
  private AcWawalistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull CircleImageView ivGamingIcon,
      @NonNull ImageView ivImg, @NonNull ConstraintLayout rlRoot, @NonNull RecyclerView rvPeople,
      @NonNull TextView stNumber, @NonNull TextView tvDesc, @NonNull TextView tvWatchNum,
      @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.ivGamingIcon = ivGamingIcon;
    this.ivImg = ivImg;
    this.rlRoot = rlRoot;
    this.rvPeople = rvPeople;
    this.stNumber = stNumber;
    this.tvDesc = tvDesc;
    this.tvWatchNum = tvWatchNum;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWawalistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWawalistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root, not the parent, is passed to bind; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.ac_wawalist_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWawalistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break leaves id set to the failing lookup's id, which the code after the block reports.
    missingId: {
      id = R.id.cl_button;
      ConstraintLayout clButton = rootView.findViewById(id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.iv_gaming_icon;
      CircleImageView ivGamingIcon = rootView.findViewById(id);
      if (ivGamingIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // rlRoot is the root cast directly, not a lookup, so it cannot take the missing-view path
      // and leaves id unchanged. A root that is not a ConstraintLayout throws ClassCastException
      // here, before rv_people is checked.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rv_people;
      RecyclerView rvPeople = rootView.findViewById(id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.st_number;
      // The target is a plain TextView, so any TextView subclass under st_number is accepted.
      TextView stNumber = rootView.findViewById(id);
      if (stNumber == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Casts the same root again; this always succeeds, because the same cast into rlRoot already
      // passed.
      return new AcWawalistItemBinding((ConstraintLayout) rootView, clButton, ivGamingIcon, ivImg,
          rlRoot, rvPeople, stNumber, tvDesc, tvWatchNum, viewBg);
    }
    // Resolves the failing id to its resource name, for example one ending in id/view_bg when the
    // background view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
