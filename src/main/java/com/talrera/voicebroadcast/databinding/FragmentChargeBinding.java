/*
 * Wraps the fragment_charge layout: a back image, the charge list and four text views, found once
 * and kept in final fields. inflate creates the tree and delegates to bind. bind fails fast with a
 * NullPointerException naming the first of iv_back, rv_charge, tv_account_record, tv_balance,
 * tv_switch_store and tv_write_off that it cannot find. The binding sets no listeners or adapters;
 * that work is left to whoever holds it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

/**
 * Binds R.layout.fragment_charge: the back arrow, the balance, the store switch, the write-off and
 * record buttons and the charge list. Every field is set once in bind and is never null.
 */
public final class FragmentChargeBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; the layout's root must be a ConstraintLayout for
   * the cast in bind to pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only located here; the binding gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvCharge;

  @NonNull
  public final TextView tvAccountRecord;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSwitchStore;

  @NonNull
  public final TextView tvWriteOff;

  private FragmentChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvCharge, @NonNull TextView tvAccountRecord,
      @NonNull TextView tvBalance, @NonNull TextView tvSwitchStore, @NonNull TextView tvWriteOff) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvCharge = rvCharge;
    this.tvAccountRecord = tvAccountRecord;
    this.tvBalance = tvBalance;
    this.tvSwitchStore = tvSwitchStore;
    this.tvWriteOff = tvWriteOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachToParent true with a null parent fails at
    // addView, so callers pass a parent whenever they ask to attach.
    View root = inflater.inflate(R.layout.fragment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Example: a tree missing tv_switch_store passes four lookups, breaks with id set to
    // R.id.tv_switch_store, and the exception names that id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_charge;
      RecyclerView rvCharge = rootView.findViewById(id);
      if (rvCharge == null) {
        break missingId;
      }

      id = R.id.tv_account_record;
      TextView tvAccountRecord = rootView.findViewById(id);
      if (tvAccountRecord == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_switch_store;
      TextView tvSwitchStore = rootView.findViewById(id);
      if (tvSwitchStore == null) {
        break missingId;
      }

      id = R.id.tv_write_off;
      TextView tvWriteOff = rootView.findViewById(id);
      if (tvWriteOff == null) {
        break missingId;
      }

      // Argument order must match the constructor. The four TextView parameters are
      // interchangeable to the compiler, so a swap would bind the wrong views silently.
      return new FragmentChargeBinding((ConstraintLayout) rootView, ivBack, rvCharge,
          tvAccountRecord, tvBalance, tvSwitchStore, tvWriteOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
