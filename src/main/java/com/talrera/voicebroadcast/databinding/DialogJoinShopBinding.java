/*
 * Collects the views of the dialog_join_shop layout into one object with final, non-null, typed
 * fields. The inflate overloads build the tree and always end in bind. Bind resolves fourteen
 * views under the root and throws on the first missing one: two ConstraintLayouts, four EditTexts,
 * four LinearLayouts, two TextViews and two RoundTextViews. After that the binding only hands out
 * references; nothing here touches text, listeners or visibility.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.RoundTextView;
import com.talrera.voicebroadcast.R;

public final class DialogJoinShopBinding implements ViewBinding {
  /**
   * Returned by getRoot; cons and consButton are separate fields filled by id lookups in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consButton;

  /**
   * The four EditText fields give direct access to the input widgets; this class never reads, sets
   * or checks their text, so any checking of their contents lies with the code that uses the
   * binding.
   */
  @NonNull
  public final EditText edtAddr;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtShopName;

  @NonNull
  public final EditText edtUserName;

  /**
   * Each LinearLayout is a required lookup in bind. Removing one from the layout makes bind throw,
   * and so does changing its type, because the generic findViewById result is cast on assignment.
   */
  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llShopAddress;

  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * tvCancel and tvOk are RoundTextView, so the layout must declare these ids with that class or a
   * subclass; a plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvOk;

  /**
   * Private: instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private DialogJoinShopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons,
      @NonNull ConstraintLayout consButton, @NonNull EditText edtAddr, @NonNull EditText edtPhone,
      @NonNull EditText edtShopName, @NonNull EditText edtUserName, @NonNull LinearLayout llPeople,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llShopAddress,
      @NonNull LinearLayout llShopName, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvOk) {
    this.rootView = rootView;
    this.cons = cons;
    this.consButton = consButton;
    this.edtAddr = edtAddr;
    this.edtPhone = edtPhone;
    this.edtShopName = edtShopName;
    this.edtUserName = edtUserName;
    this.llPeople = llPeople;
    this.llPhone = llPhone;
    this.llShopAddress = llShopAddress;
    this.llShopName = llShopName;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the layout_ attributes
    // on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the view is added afterwards
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_join_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinShopBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The fourteen lookups run in field order; the first null leaves this block with id naming
    // that view, and later views are not looked up at all.
    missingId: {
      id = R.id.cons;
      ConstraintLayout cons = rootView.findViewById(id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.cons_button;
      ConstraintLayout consButton = rootView.findViewById(id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.edt_addr;
      EditText edtAddr = rootView.findViewById(id);
      if (edtAddr == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_shop_name;
      EditText edtShopName = rootView.findViewById(id);
      if (edtShopName == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.ll_people;
      LinearLayout llPeople = rootView.findViewById(id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_shop_address;
      LinearLayout llShopAddress = rootView.findViewById(id);
      if (llShopAddress == null) {
        break missingId;
      }

      id = R.id.ll_shop_name;
      LinearLayout llShopName = rootView.findViewById(id);
      if (llShopName == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root throws
      // ClassCastException here even when every id was found.
      return new DialogJoinShopBinding((ConstraintLayout) rootView, cons, consButton, edtAddr,
          edtPhone, edtShopName, edtUserName, llPeople, llPhone, llShopAddress, llShopName, tv1,
          tv2, tvCancel, tvOk);
    }
    // getResourceName gives the package-qualified name; for example, a missing tv_ok produces a
    // message ending in :id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
