/*
 * Wraps the dialog_fanshang layout, exposing a close ImageView, a MagicIndicator, an
 * android.widget.Space, a background View and a ViewPager. inflate creates the tree and bind
 * checks the five ids in order, raising NullPointerException with the resource name of the first
 * one it cannot find. Instances are built only through bind, so fields are never null after
 * construction.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogFanshangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final Space space;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager viewpager;

  private DialogFanshangBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull MagicIndicator indicator, @NonNull Space space, @NonNull View viewBg,
      @NonNull ViewPager viewpager) {
    this.rootLayout = rootView;
    this.close = close;
    this.indicator = indicator;
    this.space = space;
    this.viewBg = viewBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFanshangBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form always returns an unattached root with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanshangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-wired to false, and attaching is left to the addView call below so that
    // the same root can go through bind in every case.
    View root = inflater.inflate(R.layout.dialog_fanshang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanshangBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findViewById casts to the declared type, so a view with this id that is not a
      // MagicIndicator fails with ClassCastException instead of a null result.
      MagicIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so the layout's outermost element must be
      // one.
      return new DialogFanshangBinding((ConstraintLayout) rootView, close, indicator, space, viewBg,
          viewpager);
    }
    // id still holds the value set just before the failed lookup; for example, a missing view_bg
    // leaves id as R.id.view_bg after close, indicator and space were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
