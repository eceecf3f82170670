/*
 * Gives typed access to the views of the dialog_douyin_gifg layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up nine child views by id in a fixed
 * order and stops at the first one that is absent. The constructor is private, so bind is the only
 * way to build an instance, and each public field then holds a view that was found.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogDouyinGifgBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout const1;

  @NonNull
  public final ConstraintLayout const2;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeText tvGet;

  @NonNull
  public final View viewBg;

  private DialogDouyinGifgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout const1, @NonNull ConstraintLayout const2,
      @NonNull ImageView ivGift, @NonNull ImageView ivTitle, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout ll, @NonNull RecyclerView rvList, @NonNull ShapeText tvGet,
      @NonNull View viewBg) {
    this.rootLayout = rootView;
    this.const1 = const1;
    this.const2 = const2;
    this.ivGift = ivGift;
    this.ivTitle = ivTitle;
    this.ivTop = ivTop;
    this.ll = ll;
    this.rvList = rvList;
    this.tvGet = tvGet;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogDouyinGifgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are dropped; use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDouyinGifgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; the attach
    // happens in the addView step below, where a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_douyin_gifg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths get the same view checks.
    return bind(root);
  }

  @NonNull
  public static DialogDouyinGifgBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.const_1;
      // findViewById searches rootView and all of its descendants, so each id may sit at any depth
      // in the layout.
      ConstraintLayout const1 = rootView.findViewById(R.id.const_1);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.const_2;
      ConstraintLayout const2 = rootView.findViewById(R.id.const_2);
      if (const2 == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_get;
      ShapeText tvGet = rootView.findViewById(R.id.tv_get);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DialogDouyinGifgBinding((ConstraintLayout) rootView, const1, const2, ivGift,
          ivTitle, ivTop, ll, rvList, tvGet, viewBg);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if iv_title
    // is absent, const_1, const_2 and iv_gift pass, id is R.id.iv_title, and that full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
