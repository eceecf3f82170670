/*
 * Gives typed access to the views of the fr_order layout: a ConstraintLayout root that also serves
 * as contentFrame, a MagicIndicator, an AutoToolbar and a ViewPager. inflate builds the tree from
 * R.layout.fr_order and passes its root to bind. bind finds the three child views, throws on the
 * first missing one, and otherwise builds the binding.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrera.view.AutoToolbar;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root itself, so it has no id lookup and
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final MagicIndicator indyState;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private FrOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentFrame,
      @NonNull MagicIndicator indyState, @NonNull AutoToolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.indyState = indyState;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching, when asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here, before any missing-child error.
      ConstraintLayout contentFrame = (ConstraintLayout) rootView;

      id = R.id.indy_state;
      MagicIndicator indyState = (MagicIndicator) rootView.findViewById(id);
      if (indyState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = (AutoToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FrOrderBinding((ConstraintLayout) rootView, contentFrame, indyState, toolbar,
          viewpager);
    }
    // id holds whichever of indy_state, toolbar or viewpager was the first not found, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
