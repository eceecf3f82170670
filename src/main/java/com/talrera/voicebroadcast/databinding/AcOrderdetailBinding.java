/*
 * Collects the fifteen child views of the ac_orderdetail layout into one holder. Callers either
 * inflate the layout through one of the two inflate overloads or hand an existing tree to bind.
 * Both routes run the same fifteen findViewById lookups in field order and construct the binding
 * only after all succeed; otherwise they throw a NullPointerException naming the first absent id.
 * The fields are final, so a binding cannot be pointed at other views and stays tied to the one
 * tree it was built from.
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
 * Binds R.layout.ac_orderdetail: the status header, the goods list, the address, the amounts, the
 * order facts and the confirm, logistics and copy buttons. Every field is set once in bind and is
 * never null.
 */
public final class AcOrderdetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bnCopyOrder;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvGoods;

  /**
   * Declared as a plain View, so bind accepts any view class carrying top_bg, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private, and bind is its only caller here, which is what keeps every field non-null.
   */
  private AcOrderdetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bnCopyOrder,
      @NonNull ImageView ivStatus, @NonNull RecyclerView rvGoods, @NonNull View topBg,
      @NonNull TextView tvAddress, @NonNull TextView tvAllMoney, @NonNull TextView tvConfirm,
      @NonNull TextView tvExpressFee, @NonNull TextView tvLogistics, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayMoney, @NonNull TextView tvPayType,
      @NonNull TextView tvStatus, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.bnCopyOrder = bnCopyOrder;
    this.ivStatus = ivStatus;
    this.rvGoods = rvGoods;
    this.topBg = topBg;
    this.tvAddress = tvAddress;
    this.tvAllMoney = tvAllMoney;
    this.tvConfirm = tvConfirm;
    this.tvExpressFee = tvExpressFee;
    this.tvLogistics = tvLogistics;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTime = tvOrderTime;
    this.tvPayMoney = tvPayMoney;
    this.tvPayType = tvPayType;
    this.tvStatus = tvStatus;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result must be added to a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching is done separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_orderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderdetailBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Example: a tree with every id except tv_pay_money passes the first eleven checks, id is
    // R.id.tv_pay_money at the break, and the exception names that entry.
    missingId: {
      id = R.id.bn_copy_order;
      // findViewById is generic, so this assignment casts to the declared type. A view with this
      // id but of another class throws ClassCastException here, not the NullPointerException
      // below.
      TextView bnCopyOrder = rootView.findViewById(id);
      if (bnCopyOrder == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = rootView.findViewById(id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = rootView.findViewById(id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most are TextView, so swapping
      // two would still compile but bind the wrong views.
      return new AcOrderdetailBinding((ConstraintLayout) rootView, bnCopyOrder, ivStatus, rvGoods,
          topBg, tvAddress, tvAllMoney, tvConfirm, tvExpressFee, tvLogistics, tvOrderNum,
          tvOrderTime, tvPayMoney, tvPayType, tvStatus, tvUserInfo);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the layout id
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
