/*
 * Connects layout ac_shop_topic to typed fields for a list, a swipe-to-refresh container, a
 * toolbar and a title text found under its ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind looks up the four views by id in a fixed order and builds the
 * binding through the private constructor only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.AutoToolbar;
import com.talrera.voicebroadcast.R;

public final class AcShopTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so every instance holds four non-null views found under the stored
   * root.
   */
  private AcShopTopicBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycle,
      @NonNull SwipeRefreshLayout swipe, @NonNull AutoToolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcShopTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShopTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own root and not the
    // parent; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.ac_shop_topic, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShopTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // On a break, id keeps the id of the lookup that failed, so the message names recycle, swipe,
    // toolbar or tv_title, whichever is first absent in that order.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new AcShopTopicBinding((ConstraintLayout) rootView, recycle, swipe, toolbar, tvTitle);
    }
    // Resolves the numeric id to its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
