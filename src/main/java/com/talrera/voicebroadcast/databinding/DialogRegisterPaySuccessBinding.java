/*
 * Binds the dialog_register_pay_success layout into typed references to six children, among them
 * the custom ShapeView and ShapeText types, under a ConstraintLayout root. Both inflate overloads
 * produce the tree and pass it to bind. bind finds each child by ID and builds the binding only if
 * all are present; otherwise it throws with the resource name of the first missing one.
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

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.voicebroadcast.R;

public final class DialogRegisterPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final TextView stCoin;

  @NonNull
  public final ShapeView sv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeText tvJin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private DialogRegisterPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView base, @NonNull TextView stCoin, @NonNull ShapeView sv,
      @NonNull TextView tvDesc, @NonNull ShapeText tvJin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.stCoin = stCoin;
    this.sv = sv;
    this.tvDesc = tvDesc;
    this.tvJin = tvJin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its root is returned; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_register_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked as base, st_coin, sv, tv_desc, tv_jin, tv_title. id tracks the current one
    // for the error path.
    missingId: {
      id = R.id.base;
      ImageView base = (ImageView) rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.st_coin;
      // stCoin is bound as a TextView, so the view under st_coin must be a TextView or a subclass,
      // or the cast throws.
      TextView stCoin = (TextView) rootView.findViewById(id);
      if (stCoin == null) {
        break missingId;
      }

      id = R.id.sv;
      ShapeView sv = (ShapeView) rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_jin;
      // The view under tv_jin must be a ShapeText, although the field name reads like a text view;
      // a different type throws ClassCastException.
      ShapeText tvJin = (ShapeText) rootView.findViewById(id);
      if (tvJin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. rootView must be a ConstraintLayout for the
      // cast.
      return new DialogRegisterPaySuccessBinding((ConstraintLayout) rootView, base, stCoin, sv,
          tvDesc, tvJin, tvTitle);
    }
    // Example: if tv_title alone is missing, the five earlier lookups pass, and the message ends
    // with :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
