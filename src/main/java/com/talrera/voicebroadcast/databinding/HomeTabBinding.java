/*
 * Inflates or wraps the home_tab layout and holds its ConstraintLayout root with an icon, a title
 * and a plain View named tabUnread. bind looks the three children up in that order and throws,
 * naming the first one it cannot find; otherwise it builds the binding.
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

import com.talrera.voicebroadcast.R;

public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View tabUnread;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all three lookups succeeded, so every field is non-null.
   */
  private HomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View tabUnread, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabUnread = tabUnread;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater hands back the new view itself; the parent, if given,
    // still sets its layout params.
    View root = inflater.inflate(R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // tabUnread is typed as a bare View, so any view class carrying this id is accepted.
      id = R.id.tabUnread;
      View tabUnread = rootView.findViewById(id);
      if (tabUnread == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HomeTabBinding((ConstraintLayout) rootView, icon, tabUnread, title);
    }
    // Control reaches here only through a break, with id still set to the lookup that returned
    // null, such as R.id.title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
