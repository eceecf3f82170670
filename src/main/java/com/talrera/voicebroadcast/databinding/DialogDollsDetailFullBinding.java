/*
 * Binds the dialog_dolls_detail_full layout to typed references for its six children. inflate
 * builds the tree and passes its root to bind. bind looks up base, close, indicatorBottom, space,
 * vClose and vpDolls in that order. It throws on the first absent id and otherwise returns an
 * immutable binding rooted at a ConstraintLayout.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogDollsDetailFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  /**
   * A MagicIndicator from an outside library; bind requires the indicator_bottom view to be one.
   */
  @NonNull
  public final MagicIndicator indicatorBottom;

  /**
   * androidx.legacy.widget.Space, so the layout's space view must be that class.
   */
  @NonNull
  public final Space space;

  /**
   * Plain View beside the ImageView close; both are separate lookups and neither replaces the
   * other.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final ViewPager vpDolls;

  /**
   * Private so only bind, after all six lookups pass, can create an instance.
   */
  private DialogDollsDetailFullBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull MagicIndicator indicatorBottom, @NonNull Space space,
      @NonNull View vClose, @NonNull ViewPager vpDolls) {
    this.root = rootView;
    this.base = base;
    this.close = close;
    this.indicatorBottom = indicatorBottom;
    this.space = space;
    this.vClose = vClose;
    this.vpDolls = vpDolls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDollsDetailFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollsDetailFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own root is returned for bind to search; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_dolls_detail_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollsDetailFullBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id.
    int id;
    missingId: {
      // With both close and vp_dolls missing, close is reported because it is checked first.
      id = R.id.base;
      ShapeView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator_bottom;
      MagicIndicator indicatorBottom = rootView.findViewById(id);
      if (indicatorBottom == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = rootView.findViewById(id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vp_dolls;
      ViewPager vpDolls = rootView.findViewById(id);
      if (vpDolls == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogDollsDetailFullBinding((ConstraintLayout) rootView, base, close,
          indicatorBottom, space, vClose, vpDolls);
    }
    // Turns the saved int id into its package:id/entry name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
