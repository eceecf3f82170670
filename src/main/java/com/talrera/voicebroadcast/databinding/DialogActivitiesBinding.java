/*
 * Wraps the dialog_activities layout in an object holding its ConstraintLayout root, an ImageView,
 * a MagicIndicator and a LoopViewPager. Callers inflate, optionally attaching to a parent, or bind
 * an existing view; both paths return only after all three ids are found. Otherwise bind throws a
 * NullPointerException with the resource name of the first missing one.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.LoopViewPager;
import com.talrera.voicebroadcast.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MagicIndicator indy;

  @NonNull
  public final LoopViewPager vp;

  private DialogActivitiesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull MagicIndicator indy, @NonNull LoopViewPager vp) {
    this.rootView = rootView;
    this.close = close;
    this.indy = indy;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; a null parent with
    // attachToParent true throws when addView is called.
    View root = inflater.inflate(R.layout.dialog_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here close is cast to ImageView, while BuyPurchaseDialogBinding casts the same R.id.close
      // to ImageButton. Lookups are scoped to each layout's own root, so the same id can hold
      // different classes in different layouts.
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indy;
      MagicIndicator indy = (MagicIndicator) rootView.findViewById(id);
      if (indy == null) {
        break missingId;
      }

      id = R.id.vp;
      LoopViewPager vp = (LoopViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The three lookups are checked in the order close, indy, vp, so when several are missing
      // the message names the earliest.
      return new DialogActivitiesBinding((ConstraintLayout) rootView, close, indy, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
