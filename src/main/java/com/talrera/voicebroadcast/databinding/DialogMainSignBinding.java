/*
 * Holds typed references to every view of the dialog_main_sign layout, so callers can reach them
 * without their own lookups. An instance comes either from inflate, which builds the layout and
 * then delegates to bind, or from bind called directly on a view that is already inflated. bind
 * resolves all 27 ids under the root and checks each one for null before it calls the private
 * constructor, so every public field of an instance is non-null. getRoot returns the
 * ConstraintLayout root that is to be displayed.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;

public final class DialogMainSignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to ConstraintLayout, so a
   * layout whose root is of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once by the constructor from a lookup that bind has
   * already null-checked, so callers need no null checks; a new view has to be added here, to the
   * constructor and to bind together.
   */
  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView base2;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ConstraintLayout clTime;

  /**
   * close and ivClose are two separate ImageButtons under different ids, and bind requires both,
   * so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivCoinLeft2;

  @NonNull
  public final ImageView ivCoinRight2;

  @NonNull
  public final ImageView ivJiahao;

  @NonNull
  public final ImageView ivJin;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Space draws nothing and only takes room in the layout, yet bind still treats it as required.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  /**
   * findViewById's result is cast to ShapeText when it is assigned, so an id that names a view of
   * another type fails with ClassCastException inside bind.
   */
  @NonNull
  public final ShapeText stButton;

  @NonNull
  public final ShapeText stExtra;

  @NonNull
  public final ShapeText stLeft;

  @NonNull
  public final ShapeText stRight;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTips;

  @NonNull
  public final ImageView vBg2;

  /**
   * Private, so instances only come from bind, which has already proven each argument non-null;
   * the constructor only stores the references.
   */
  private DialogMainSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView base2, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clSuccess, @NonNull ConstraintLayout clTime,
      @NonNull ImageButton close, @NonNull ImageButton ivClose, @NonNull ImageView ivCoinLeft2,
      @NonNull ImageView ivCoinRight2, @NonNull ImageView ivJiahao, @NonNull ImageView ivJin,
      @NonNull ImageView ivReduce, @NonNull Space space, @NonNull Space space2,
      @NonNull ShapeText stButton, @NonNull ShapeText stExtra, @NonNull ShapeText stLeft,
      @NonNull ShapeText stRight, @NonNull TextView tvCoin, @NonNull TextView tvDesc,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvDesc4, @NonNull TextView tvTime, @NonNull TextView tvTimeTips,
      @NonNull ImageView vBg2) {
    this.rootView = rootView;
    this.base = base;
    this.base2 = base2;
    this.clContent = clContent;
    this.clSuccess = clSuccess;
    this.clTime = clTime;
    this.close = close;
    this.ivClose = ivClose;
    this.ivCoinLeft2 = ivCoinLeft2;
    this.ivCoinRight2 = ivCoinRight2;
    this.ivJiahao = ivJiahao;
    this.ivJin = ivJin;
    this.ivReduce = ivReduce;
    this.space = space;
    this.space2 = space2;
    this.stButton = stButton;
    this.stExtra = stExtra;
    this.stLeft = stLeft;
    this.stRight = stRight;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvTime = tvTime;
    this.tvTimeTips = tvTimeTips;
    this.vBg2 = vBg2;
  }

  /**
   * Returns the stored root itself, the same view bind was given, so adding it to a second parent
   * without first removing it fails as it would for any attached view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static DialogMainSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build matching LayoutParams, and attach is always
   * false, so the returned View is the layout's own root and not parent; attaching is then done by
   * hand, and parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogMainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // The order of the lookups below is also the reporting order: if both tv_desc and tv_time were
    // missing, id would be left at tv_desc, which is checked first, and only that name would
    // appear in the message.
    missingId: {
      id = R.id.base;
      ImageView base = rootView.findViewById(id);
      if (base == null) {
        break missingId;
      }

      id = R.id.base2;
      ImageView base2 = rootView.findViewById(id);
      if (base2 == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_success;
      ConstraintLayout clSuccess = rootView.findViewById(id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin_left_2;
      ImageView ivCoinLeft2 = rootView.findViewById(id);
      if (ivCoinLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_coin_right_2;
      ImageView ivCoinRight2 = rootView.findViewById(id);
      if (ivCoinRight2 == null) {
        break missingId;
      }

      id = R.id.iv_jiahao;
      ImageView ivJiahao = rootView.findViewById(id);
      if (ivJiahao == null) {
        break missingId;
      }

      id = R.id.iv_jin;
      ImageView ivJin = rootView.findViewById(id);
      if (ivJin == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.st_button;
      ShapeText stButton = rootView.findViewById(id);
      if (stButton == null) {
        break missingId;
      }

      id = R.id.st_extra;
      ShapeText stExtra = rootView.findViewById(id);
      if (stExtra == null) {
        break missingId;
      }

      id = R.id.st_left;
      ShapeText stLeft = rootView.findViewById(id);
      if (stLeft == null) {
        break missingId;
      }

      id = R.id.st_right;
      ShapeText stRight = rootView.findViewById(id);
      if (stRight == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = rootView.findViewById(id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_tips;
      TextView tvTimeTips = rootView.findViewById(id);
      if (tvTimeTips == null) {
        break missingId;
      }

      id = R.id.v_bg_2;
      ImageView vBg2 = rootView.findViewById(id);
      if (vBg2 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have succeeded; the root cast happens here, so a wrong
      // root type shows up only once every id is present.
      return new DialogMainSignBinding((ConstraintLayout) rootView, base, base2, clContent,
          clSuccess, clTime, close, ivClose, ivCoinLeft2, ivCoinRight2, ivJiahao, ivJin, ivReduce,
          space, space2, stButton, stExtra, stLeft, stRight, tvCoin, tvDesc, tvDesc1, tvDesc2,
          tvDesc3, tvDesc4, tvTime, tvTimeTips, vBg2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing view is
    // reported by its name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
