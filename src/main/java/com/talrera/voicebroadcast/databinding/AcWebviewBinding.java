/*
 * Binds the ac_webview layout to typed fields, so callers reach its back icon, title, toolbar, web
 * view and no-network panel without repeated lookups. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up each required view in a fixed order and either builds
 * the holder or throws, naming the first absent id. The root and every field are set once at
 * construction.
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

import com.talrera.view.AutoToolbar;
import com.talrera.voicebroadcast.R;
import com.tencent.smtt.sdk.WebView;

public final class AcWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a nested binding for the included no_net layout rather than a raw view, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final EmptyNotNet404Binding noNet;

  @NonNull
  public final AutoToolbar rlHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private AcWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull EmptyNotNet404Binding noNet, @NonNull AutoToolbar rlHead,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.noNet = noNet;
    this.rlHead = rlHead;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout parameters
    // while attaching stays under attachToParent's control. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.ac_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.no_net;
      View noNet = rootView.findViewById(id);
      if (noNet == null) {
        break missingId;
      }
      // The included layout is bound here, before rl_head and the later ids are checked.
      EmptyNotNet404Binding binding_noNet = EmptyNotNet404Binding.bind(noNet);

      id = R.id.rl_head;
      AutoToolbar rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new AcWebviewBinding((ConstraintLayout) rootView, ivBack, binding_noNet, rlHead,
          tvTitle, webView);
    }
    // Turns the numeric id into its resource name. For example, if tv_title and webView are both
    // absent, id still holds R.id.tv_title, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
