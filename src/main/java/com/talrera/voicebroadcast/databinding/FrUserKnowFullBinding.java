/*
 * Binds the fr_user_know_full layout: the inflate overloads inflate it and pass the root to bind,
 * which requires a WebView under id web_view and either throws a NullPointerException with the
 * id's resource name or returns a binding holding the root ConstraintLayout and that WebView.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;
import com.tencent.smtt.sdk.WebView;

public final class FrUserKnowFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private FrUserKnowFullBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrUserKnowFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrUserKnowFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_user_know_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrUserKnowFullBinding bind(@NonNull View rootView) {
    // Finds each required view; the first missing one is reported by its resource name.
    int id;
    // The labelled block ends in a return, so the code after it runs only when a break has set id
    // to the missing view's id.
    missingId: {
      WebView web_view = rootView.findViewById(R.id.web_view);
      if (web_view == null) {
        id = R.id.web_view;
        break missingId;
      }
      // Casting here throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FrUserKnowFullBinding((ConstraintLayout) rootView, web_view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
