/*
 * Wraps the ac_logistics layout so callers reach its four child views through typed fields instead
 * of repeated lookups. Both inflate overloads end in bind. bind looks up each child under the root
 * by id, in field order, and builds the binding only when all four are found. The first absent id
 * stops the search and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

/**
 * Binds R.layout.ac_logistics: the carrier and tracking number with a copy button above the list
 * of logistics steps. Every field is set once in bind and is never null.
 */
public final class AcLogisticsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bnCopy;

  @NonNull
  public final RecyclerView rvExpress;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvExpressNum;

  private AcLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bnCopy,
      @NonNull RecyclerView rvExpress, @NonNull TextView tvExpress,
      @NonNull TextView tvExpressNum) {
    this.rootView = rootView;
    this.bnCopy = bnCopy;
    this.rvExpress = rvExpress;
    this.tvExpress = tvExpress;
    this.tvExpressNum = tvExpressNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply to the root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root the parent's layout
    // params. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLogisticsBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup. For
    // example, a tree without tv_express passes the bn_copy and rv_express checks, and the message
    // names tv_express.
    missingId: {
      id = R.id.bn_copy;
      TextView bnCopy = rootView.findViewById(id);
      if (bnCopy == null) {
        break missingId;
      }

      id = R.id.rv_express;
      RecyclerView rvExpress = rootView.findViewById(id);
      if (rvExpress == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = rootView.findViewById(id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_express_num;
      TextView tvExpressNum = rootView.findViewById(id);
      if (tvExpressNum == null) {
        break missingId;
      }

      return new AcLogisticsBinding((ConstraintLayout) rootView, bnCopy, rvExpress, tvExpress,
          tvExpressNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
