/*
 * Binds the item_douyin_gift layout, an icon, a ShapeView background and two text views inside a
 * ConstraintLayout, and exposes each as a typed field. The inflate overloads lead into bind, which
 * resolves the four children in a fixed order and throws NullPointerException naming the first one
 * it cannot find. A binding object therefore exists only when all four views were present.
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

import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class ItemDouyinGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRight;

  private ItemDouyinGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ShapeView svBg, @NonNull TextView tvDesc, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.svBg = svBg;
    this.tvDesc = tvDesc;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDouyinGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDouyinGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below attaches only when requested, and a null parent
    // at that point throws.
    View root = inflater.inflate(R.layout.item_douyin_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDouyinGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order iv_icon, sv_bg, tv_desc, tv_right decides which id is named on failure. For
      // example, a root missing sv_bg and tv_right reports sv_bg.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      ShapeView svBg = rootView.findViewById(id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The cast still requires a
      // ConstraintLayout root.
      return new ItemDouyinGiftBinding((ConstraintLayout) rootView, ivIcon, svBg, tvDesc, tvRight);
    }
    // The numeric id of the missing view becomes its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
