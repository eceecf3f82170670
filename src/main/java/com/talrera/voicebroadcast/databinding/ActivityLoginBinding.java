/*
 * Binds the activity_login layout to twenty public fields: edit texts, image views, linear
 * layouts, a radio group with two radio buttons, text views and two plain views. Both inflate
 * overloads inflate the layout and pass its root to bind; bind can also be called on a root that
 * is already inflated. bind walks the ids in a fixed order and stops at the first one not found,
 * naming it in a NullPointerException. One field, prBg, is not looked up at all, because it is the
 * root itself.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.voicebroadcast.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and set only by the private constructor, so a holder always carries all
   * twenty views or none are exposed.
   */
  @NonNull
  public final EditText etDownFrom;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSubLogo;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llIdLogin;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llOtherButton;

  /**
   * prBg refers to the same ConstraintLayout object that getRoot returns, not to a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout prBg;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rg;

  /**
   * tvDouyinLogin and tvWxLogin are typed as ImageView, so TextView calls are not available on
   * them.
   */
  @NonNull
  public final ImageView tvDouyinLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ImageView tvWxLogin;

  @NonNull
  public final TextView tvXieyi;

  /**
   * viewBg and viewCheck are typed as plain View, so any view class under view_bg or view_check is
   * accepted without a cast failure.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCheck;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDownFrom,
      @NonNull EditText etLogin, @NonNull ImageView ivCheck, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPhone, @NonNull ImageView ivSubLogo, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llIdLogin, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llOtherButton, @NonNull ConstraintLayout prBg, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioGroup rg, @NonNull ImageView tvDouyinLogin,
      @NonNull TextView tvSend, @NonNull ImageView tvWxLogin, @NonNull TextView tvXieyi,
      @NonNull View viewBg, @NonNull View viewCheck) {
    this.rootView = rootView;
    this.etDownFrom = etDownFrom;
    this.etLogin = etLogin;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.ivSubLogo = ivSubLogo;
    this.llButton = llButton;
    this.llIdLogin = llIdLogin;
    this.llLogin = llLogin;
    this.llOtherButton = llOtherButton;
    this.prBg = prBg;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
    this.tvDouyinLogin = tvDouyinLogin;
    this.tvSend = tvSend;
    this.tvWxLogin = tvWxLogin;
    this.tvXieyi = tvXieyi;
    this.viewBg = viewBg;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order below, and the first null result breaks out with id still set
    // to that lookup's id. For example, if et_login and rg are both absent, only et_login is
    // reported, because rg is never reached. Each result is cast to its local variable's type, so
    // a view of the wrong class under one of these ids throws ClassCastException rather than the
    // missing-view message.
    missingId: {
      id = R.id.et_down_from;
      EditText etDownFrom = rootView.findViewById(id);
      if (etDownFrom == null) {
        break missingId;
      }

      id = R.id.et_login;
      EditText etLogin = rootView.findViewById(id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_sub_logo;
      ImageView ivSubLogo = rootView.findViewById(id);
      if (ivSubLogo == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_id_login;
      LinearLayout llIdLogin = rootView.findViewById(id);
      if (llIdLogin == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_other_button;
      LinearLayout llOtherButton = rootView.findViewById(id);
      if (llOtherButton == null) {
        break missingId;
      }

      // No lookup is needed because prBg is the root. The cast runs partway through the sequence,
      // so a root that is not a ConstraintLayout throws ClassCastException here, before rb2 and
      // the later ids are checked, even if one of those is missing.
      ConstraintLayout prBg = (ConstraintLayout) rootView;

      id = R.id.rb2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_douyin_login;
      ImageView tvDouyinLogin = rootView.findViewById(id);
      if (tvDouyinLogin == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      ImageView tvWxLogin = rootView.findViewById(id);
      if (tvWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_check;
      View viewCheck = rootView.findViewById(id);
      if (viewCheck == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as prBg, so both fields hold one object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etDownFrom, etLogin, ivCheck,
          ivLogo, ivPhone, ivSubLogo, llButton, llIdLogin, llLogin, llOtherButton, prBg, rb2, rb3,
          rg, tvDouyinLogin, tvSend, tvWxLogin, tvXieyi, viewBg, viewCheck);
    }
    // getResourceName converts the id kept from the failed lookup into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
