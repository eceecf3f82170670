/*
 * Collects the fifteen required views of the dialog_new_user_five_min_over layout into final,
 * typed fields. inflate creates the layout and passes its root to bind. bind resolves each id in a
 * fixed order and stops with a NullPointerException that names the first missing one; otherwise it
 * hands every view to the private constructor. Because the constructor runs only after every check
 * has passed, no field of an instance is null.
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

import com.talrera.view.ComposeTextView;
import com.talrera.voicebroadcast.R;

public final class DialogNewUserFiveMinOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * Both ctv fields are assigned from findViewById as ComposeTextView, so any other widget under
   * ctv_coin or ctv_price fails with ClassCastException during bind.
   */
  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final ComposeTextView ctvPrice;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Three Space views are held even though they draw nothing; bind still requires each one, so
   * deleting a spacer from the layout breaks bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceAli;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView vBg;

  /**
   * vMore is a TextView while vBg is an ImageView; bind casts each lookup to its declared type.
   */
  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView zfb;

  private DialogNewUserFiveMinOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull ComposeTextView ctvCoin,
      @NonNull ComposeTextView ctvPrice, @NonNull ImageView ivJiao, @NonNull ImageView ivReduce,
      @NonNull Space space, @NonNull Space space3, @NonNull Space spaceAli,
      @NonNull TextView tvDesc, @NonNull TextView tvRecomend, @NonNull TextView tvTips,
      @NonNull ImageView vBg, @NonNull TextView vMore, @NonNull ImageView wx,
      @NonNull ImageView zfb) {
    this.rootView = rootView;
    this.close = close;
    this.ctvCoin = ctvCoin;
    this.ctvPrice = ctvPrice;
    this.ivJiao = ivJiao;
    this.ivReduce = ivReduce;
    this.space = space;
    this.space3 = space3;
    this.spaceAli = spaceAli;
    this.tvDesc = tvDesc;
    this.tvRecomend = tvRecomend;
    this.tvTips = tvTips;
    this.vBg = vBg;
    this.vMore = vMore;
    this.wx = wx;
    this.zfb = zfb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserFiveMinOverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserFiveMinOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams and attach stays false, so bind receives the layout
    // root; the manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_user_five_min_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserFiveMinOverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    // With fifteen lookups, the order decides what is reported: if both tv_tips and zfb are
    // missing, id is left at tv_tips, the earlier check, and only that name appears in the
    // message.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ctv_coin;
      ComposeTextView ctvCoin = rootView.findViewById(id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.ctv_price;
      ComposeTextView ctvPrice = rootView.findViewById(id);
      if (ctvPrice == null) {
        break missingId;
      }

      id = R.id.iv_jiao;
      ImageView ivJiao = rootView.findViewById(id);
      if (ivJiao == null) {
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

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space_ali;
      Space spaceAli = rootView.findViewById(id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_recomend;
      TextView tvRecomend = rootView.findViewById(id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ImageView vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_more;
      TextView vMore = rootView.findViewById(id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.wx;
      ImageView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.zfb;
      ImageView zfb = rootView.findViewById(id);
      if (zfb == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has succeeded, so a layout that has
      // every id but a root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogNewUserFiveMinOverBinding((ConstraintLayout) rootView, close, ctvCoin,
          ctvPrice, ivJiao, ivReduce, space, space3, spaceAli, tvDesc, tvRecomend, tvTips, vBg,
          vMore, wx, zfb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
