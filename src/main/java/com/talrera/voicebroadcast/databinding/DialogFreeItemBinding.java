/*
 * Provides typed fields for the seven views of the dialog_free_item layout. These are an
 * ImageView, an androidx.legacy Space, three TextViews, an AppCompatTextView and a ShapeText.
 * inflate turns the layout into views and passes the root to bind. bind finds each view by id, one
 * at a time in a fixed order, and exits the labeled block at the first null. That exit turns into
 * a NullPointerException naming the missing id. Because the constructor is private, every instance
 * comes from a bind in which all seven lookups succeeded.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogFreeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView base;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final ShapeText tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogFreeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull Space spaceRight, @NonNull TextView tvAward, @NonNull AppCompatTextView tvCoin,
      @NonNull ShapeText tvCount, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    this.base = base;
    this.spaceRight = spaceRight;
    this.tvAward = tvAward;
    this.tvCoin = tvCoin;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that do not yet know the container, for example when the view is handed to a
    // dialog afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still applies its layout parameters; the
    // optional attach comes next.
    View root = inflater.inflate(R.layout.dialog_free_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the first missing one can be reported.
    int id;
    // break missingId leaves this block early and skips the constructor call, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.base;
      ImageView base = rootView.findViewById(R.id.base);
      if (base == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = rootView.findViewById(R.id.space_right);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = rootView.findViewById(R.id.tv_award);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      // The field type is AppCompatTextView, so the view found under tv_coin must be that class or
      // a subclass, otherwise the assignment fails with ClassCastException.
      AppCompatTextView tvCoin = rootView.findViewById(R.id.tv_coin);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeText tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Seven non-null views plus the root reach the constructor only if no break was taken.
      return new DialogFreeItemBinding((ConstraintLayout) rootView, base, spaceRight, tvAward,
          tvCoin, tvCount, tvDesc, tvTitle);
    }
    // If tv_count and tv_desc are both absent, the loop of checks stops at tv_count because it
    // comes first, so only tv_count is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
