/*
 * Binds the fr_wawa_new_room layout to typed fields: the inflate overloads inflate the layout and
 * hand its root to bind, which looks up every required child by id in a fixed order and builds the
 * binding through the private constructor. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException carrying its resource name, so no binding with a missing view is
 * ever produced. The binding keeps no other state; callers read the public final fields and
 * getRoot after bind returns.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.AutoToolbar;
import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.RecyclerViewForVP2;
import com.talrera.view.ShapeText;
import com.talrera.voicebroadcast.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FrWawaNewRoomBinding implements ViewBinding {
  /**
   * The layout root, the same view passed to bind after its cast to ConstraintLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAudience;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clChatBottom;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clNet;

  @NonNull
  public final ConstraintLayout clPeople;

  @NonNull
  public final ComposeTextView ctvYue;

  /**
   * Looked up by the id cv_avatar, which the audience item layout also uses; lookups are scoped to
   * this root, so the two never clash.
   */
  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBuyLebi;

  @NonNull
  public final ImageView ivChatJiantou;

  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMenuDown;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final ImageView ivPlayRule;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivYue;

  @NonNull
  public final ConstraintLayout llBottom1;

  /**
   * Two separate Lottie animation views, each found by its own id; the binding only holds them and
   * starts or stops nothing.
   */
  @NonNull
  public final LottieAnimationView lottieGame;

  @NonNull
  public final LottieAnimationView lottieReady;

  @NonNull
  public final CusImageView preview;

  @NonNull
  public final ConstraintLayout rlBottom2;

  @NonNull
  public final ImageView rlCatchDoll;

  /**
   * rvChat is typed as RecyclerViewForVP2 while rvPeople is a plain RecyclerView, so code that
   * needs the custom type uses this field without a cast; adapters and layout managers are not set
   * here.
   */
  @NonNull
  public final RecyclerViewForVP2 rvChat;

  @NonNull
  public final RecyclerView rvPeople;

  /**
   * A Space draws nothing, so this view only takes part in layout.
   */
  @NonNull
  public final Space spLine;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final ComposeTextView tvCatchCount;

  @NonNull
  public final TextView tvCatchEnd;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvGaming;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final ShapeText tvMessageSend;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final ShapeText tvYue;

  @NonNull
  public final TXCloudVideoView txVideoView;

  /**
   * Stored as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vChatClickArea;

  /**
   * Private, so bind is the only way to build a binding. Parameters are positional and many
   * neighbours share a type, such as the run of ImageView ones, so a reordered argument in bind
   * would still compile and silently store the wrong view in a field.
   */
  private FrWawaNewRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAudience, @NonNull ConstraintLayout clBack,
      @NonNull ConstraintLayout clChatBottom, @NonNull ConstraintLayout clMenu,
      @NonNull ConstraintLayout clNet, @NonNull ConstraintLayout clPeople,
      @NonNull ComposeTextView ctvYue, @NonNull CircleImageView cvAvatar,
      @NonNull EditText editMessage, @NonNull ImageView ivBack, @NonNull ImageView ivBottom,
      @NonNull ImageView ivBuyLebi, @NonNull ImageView ivChatJiantou, @NonNull ImageView ivDanmu,
      @NonNull ImageView ivGo, @NonNull ImageView ivLeft, @NonNull ImageView ivMenuDown,
      @NonNull ImageView ivMic, @NonNull ImageView ivMusic, @NonNull ImageView ivNet,
      @NonNull ImageView ivPlayRule, @NonNull ImageView ivRight, @NonNull ImageView ivUp,
      @NonNull ImageView ivYue, @NonNull ConstraintLayout llBottom1,
      @NonNull LottieAnimationView lottieGame, @NonNull LottieAnimationView lottieReady,
      @NonNull CusImageView preview, @NonNull ConstraintLayout rlBottom2,
      @NonNull ImageView rlCatchDoll, @NonNull RecyclerViewForVP2 rvChat,
      @NonNull RecyclerView rvPeople, @NonNull Space spLine, @NonNull AutoToolbar toolbar,
      @NonNull ComposeTextView tvCatchCount, @NonNull TextView tvCatchEnd,
      @NonNull TextView tvDollName, @NonNull TextView tvGaming, @NonNull TextView tvLoading,
      @NonNull ShapeText tvMessageSend, @NonNull TextView tvNet, @NonNull TextView tvPeopleCount,
      @NonNull TextView tvPeopleName, @NonNull TextView tvRoomNum, @NonNull ShapeText tvYue,
      @NonNull TXCloudVideoView txVideoView, @NonNull View vChatClickArea) {
    this.rootView = rootView;
    this.clAudience = clAudience;
    this.clBack = clBack;
    this.clChatBottom = clChatBottom;
    this.clMenu = clMenu;
    this.clNet = clNet;
    this.clPeople = clPeople;
    this.ctvYue = ctvYue;
    this.cvAvatar = cvAvatar;
    this.editMessage = editMessage;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivBuyLebi = ivBuyLebi;
    this.ivChatJiantou = ivChatJiantou;
    this.ivDanmu = ivDanmu;
    this.ivGo = ivGo;
    this.ivLeft = ivLeft;
    this.ivMenuDown = ivMenuDown;
    this.ivMic = ivMic;
    this.ivMusic = ivMusic;
    this.ivNet = ivNet;
    this.ivPlayRule = ivPlayRule;
    this.ivRight = ivRight;
    this.ivUp = ivUp;
    this.ivYue = ivYue;
    this.llBottom1 = llBottom1;
    this.lottieGame = lottieGame;
    this.lottieReady = lottieReady;
    this.preview = preview;
    this.rlBottom2 = rlBottom2;
    this.rlCatchDoll = rlCatchDoll;
    this.rvChat = rvChat;
    this.rvPeople = rvPeople;
    this.spLine = spLine;
    this.toolbar = toolbar;
    this.tvCatchCount = tvCatchCount;
    this.tvCatchEnd = tvCatchEnd;
    this.tvDollName = tvDollName;
    this.tvGaming = tvGaming;
    this.tvLoading = tvLoading;
    this.tvMessageSend = tvMessageSend;
    this.tvNet = tvNet;
    this.tvPeopleCount = tvPeopleCount;
    this.tvPeopleName = tvPeopleName;
    this.tvRoomNum = tvRoomNum;
    this.tvYue = tvYue;
    this.txVideoView = txVideoView;
    this.vChatClickArea = vChatClickArea;
  }

  /**
   * Returns the root kept at construction; repeated calls give the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to resolve against
   * and the result is not attached anywhere.
   */
  @NonNull
  public static FrWawaNewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrWawaNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than parent; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fr_wawa_new_room, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required ids with the expected types and whose own
   * type is ConstraintLayout; it does no inflating itself, so it can bind a view inflated
   * elsewhere.
   */
  @NonNull
  public static FrWawaNewRoomBinding bind(@NonNull View rootView) {
    // Finds each required view; the first missing one is reported by its resource name.
    int id;
    // The labelled block ends in a return, so the statements after it run only after a break has
    // stored the missing view's id.
    missingId: {
      // Lookups go in alphabetical order of id name, which decides the report when several views
      // are missing: with both iv_mic and tv_yue absent, the iv_mic check breaks first and tv_yue
      // is never looked up.
      ConstraintLayout cl_audience = rootView.findViewById(R.id.cl_audience);
      if (cl_audience == null) {
        id = R.id.cl_audience;
        break missingId;
      }
      ConstraintLayout cl_back = rootView.findViewById(R.id.cl_back);
      if (cl_back == null) {
        id = R.id.cl_back;
        break missingId;
      }
      ConstraintLayout cl_chat_bottom = rootView.findViewById(R.id.cl_chat_bottom);
      if (cl_chat_bottom == null) {
        id = R.id.cl_chat_bottom;
        break missingId;
      }
      ConstraintLayout cl_menu = rootView.findViewById(R.id.cl_menu);
      if (cl_menu == null) {
        id = R.id.cl_menu;
        break missingId;
      }
      ConstraintLayout cl_net = rootView.findViewById(R.id.cl_net);
      if (cl_net == null) {
        id = R.id.cl_net;
        break missingId;
      }
      // Each check follows one pattern: look up, and on null store the id and break; adding a view
      // to this binding means adding a check here, a field, a constructor parameter and an
      // argument in the same position.
      ConstraintLayout cl_people = rootView.findViewById(R.id.cl_people);
      if (cl_people == null) {
        id = R.id.cl_people;
        break missingId;
      }
      ComposeTextView ctv_yue = rootView.findViewById(R.id.ctv_yue);
      if (ctv_yue == null) {
        id = R.id.ctv_yue;
        break missingId;
      }
      // cv_avatar has to be a CircleImageView from the hdodenhof library, which draws its image
      // clipped to a circle.
      CircleImageView cv_avatar = rootView.findViewById(R.id.cv_avatar);
      if (cv_avatar == null) {
        id = R.id.cv_avatar;
        break missingId;
      }
      EditText edit_message = rootView.findViewById(R.id.edit_message);
      if (edit_message == null) {
        id = R.id.edit_message;
        break missingId;
      }
      // findViewById is generic, so the assignment inserts a cast; a view of another type under
      // iv_back throws ClassCastException here instead of the NullPointerException below.
      ImageView iv_back = rootView.findViewById(R.id.iv_back);
      if (iv_back == null) {
        id = R.id.iv_back;
        break missingId;
      }
      ImageView iv_bottom = rootView.findViewById(R.id.iv_bottom);
      if (iv_bottom == null) {
        id = R.id.iv_bottom;
        break missingId;
      }
      ImageView iv_buy_lebi = rootView.findViewById(R.id.iv_buy_lebi);
      if (iv_buy_lebi == null) {
        id = R.id.iv_buy_lebi;
        break missingId;
      }
      ImageView iv_chat_jiantou = rootView.findViewById(R.id.iv_chat_jiantou);
      if (iv_chat_jiantou == null) {
        id = R.id.iv_chat_jiantou;
        break missingId;
      }
      ImageView iv_danmu = rootView.findViewById(R.id.iv_danmu);
      if (iv_danmu == null) {
        id = R.id.iv_danmu;
        break missingId;
      }
      ImageView iv_go = rootView.findViewById(R.id.iv_go);
      if (iv_go == null) {
        id = R.id.iv_go;
        break missingId;
      }
      ImageView iv_left = rootView.findViewById(R.id.iv_left);
      if (iv_left == null) {
        id = R.id.iv_left;
        break missingId;
      }
      ImageView iv_menu_down = rootView.findViewById(R.id.iv_menu_down);
      if (iv_menu_down == null) {
        id = R.id.iv_menu_down;
        break missingId;
      }
      ImageView iv_mic = rootView.findViewById(R.id.iv_mic);
      if (iv_mic == null) {
        id = R.id.iv_mic;
        break missingId;
      }
      ImageView iv_music = rootView.findViewById(R.id.iv_music);
      if (iv_music == null) {
        id = R.id.iv_music;
        break missingId;
      }
      ImageView iv_net = rootView.findViewById(R.id.iv_net);
      if (iv_net == null) {
        id = R.id.iv_net;
        break missingId;
      }
      ImageView iv_play_rule = rootView.findViewById(R.id.iv_play_rule);
      if (iv_play_rule == null) {
        id = R.id.iv_play_rule;
        break missingId;
      }
      ImageView iv_right = rootView.findViewById(R.id.iv_right);
      if (iv_right == null) {
        id = R.id.iv_right;
        break missingId;
      }
      ImageView iv_up = rootView.findViewById(R.id.iv_up);
      if (iv_up == null) {
        id = R.id.iv_up;
        break missingId;
      }
      ImageView iv_yue = rootView.findViewById(R.id.iv_yue);
      if (iv_yue == null) {
        id = R.id.iv_yue;
        break missingId;
      }
      ConstraintLayout ll_bottom1 = rootView.findViewById(R.id.ll_bottom1);
      if (ll_bottom1 == null) {
        id = R.id.ll_bottom1;
        break missingId;
      }
      // Both Lottie views are checked one after the other; if lottie_game is missing, lottie_ready
      // is not looked up at all.
      LottieAnimationView lottie_game = rootView.findViewById(R.id.lottie_game);
      if (lottie_game == null) {
        id = R.id.lottie_game;
        break missingId;
      }
      LottieAnimationView lottie_ready = rootView.findViewById(R.id.lottie_ready);
      if (lottie_ready == null) {
        id = R.id.lottie_ready;
        break missingId;
      }
      CusImageView preview = rootView.findViewById(R.id.preview);
      if (preview == null) {
        id = R.id.preview;
        break missingId;
      }
      ConstraintLayout rl_bottom2 = rootView.findViewById(R.id.rl_bottom2);
      if (rl_bottom2 == null) {
        id = R.id.rl_bottom2;
        break missingId;
      }
      ImageView rl_catch_doll = rootView.findViewById(R.id.rl_catch_doll);
      if (rl_catch_doll == null) {
        id = R.id.rl_catch_doll;
        break missingId;
      }
      RecyclerViewForVP2 rv_chat = rootView.findViewById(R.id.rv_chat);
      if (rv_chat == null) {
        id = R.id.rv_chat;
        break missingId;
      }
      RecyclerView rv_people = rootView.findViewById(R.id.rv_people);
      if (rv_people == null) {
        id = R.id.rv_people;
        break missingId;
      }
      Space sp_line = rootView.findViewById(R.id.sp_line);
      if (sp_line == null) {
        id = R.id.sp_line;
        break missingId;
      }
      // toolbar must be an AutoToolbar; a view of any other type under this id fails the implicit
      // cast.
      AutoToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // tv_catch_count must be a ComposeTextView and tv_message_send and tv_yue ShapeText views;
      // the remaining tv_ lookups accept any TextView or subclass.
      ComposeTextView tv_catch_count = rootView.findViewById(R.id.tv_catch_count);
      if (tv_catch_count == null) {
        id = R.id.tv_catch_count;
        break missingId;
      }
      TextView tv_catch_end = rootView.findViewById(R.id.tv_catch_end);
      if (tv_catch_end == null) {
        id = R.id.tv_catch_end;
        break missingId;
      }
      TextView tv_doll_name = rootView.findViewById(R.id.tv_doll_name);
      if (tv_doll_name == null) {
        id = R.id.tv_doll_name;
        break missingId;
      }
      TextView tv_gaming = rootView.findViewById(R.id.tv_gaming);
      if (tv_gaming == null) {
        id = R.id.tv_gaming;
        break missingId;
      }
      TextView tv_loading = rootView.findViewById(R.id.tv_loading);
      if (tv_loading == null) {
        id = R.id.tv_loading;
        break missingId;
      }
      ShapeText tv_message_send = rootView.findViewById(R.id.tv_message_send);
      if (tv_message_send == null) {
        id = R.id.tv_message_send;
        break missingId;
      }
      TextView tv_net = rootView.findViewById(R.id.tv_net);
      if (tv_net == null) {
        id = R.id.tv_net;
        break missingId;
      }
      TextView tv_people_count = rootView.findViewById(R.id.tv_people_count);
      if (tv_people_count == null) {
        id = R.id.tv_people_count;
        break missingId;
      }
      TextView tv_people_name = rootView.findViewById(R.id.tv_people_name);
      if (tv_people_name == null) {
        id = R.id.tv_people_name;
        break missingId;
      }
      TextView tv_room_num = rootView.findViewById(R.id.tv_room_num);
      if (tv_room_num == null) {
        id = R.id.tv_room_num;
        break missingId;
      }
      ShapeText tv_yue = rootView.findViewById(R.id.tv_yue);
      if (tv_yue == null) {
        id = R.id.tv_yue;
        break missingId;
      }
      // tx_video_view must be a Tencent TXCloudVideoView; nothing here configures it.
      TXCloudVideoView tx_video_view = rootView.findViewById(R.id.tx_video_view);
      if (tx_video_view == null) {
        id = R.id.tx_video_view;
        break missingId;
      }
      // As the last check and typed as View, this lookup fails only when the id is absent, never
      // on type.
      View v_chat_click_area = rootView.findViewById(R.id.v_chat_click_area);
      if (v_chat_click_area == null) {
        id = R.id.v_chat_click_area;
        break missingId;
      }
      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, after all child lookups have already run.
      return new FrWawaNewRoomBinding((ConstraintLayout) rootView, cl_audience, cl_back,
          cl_chat_bottom, cl_menu, cl_net, cl_people, ctv_yue, cv_avatar, edit_message, iv_back,
          iv_bottom, iv_buy_lebi, iv_chat_jiantou, iv_danmu, iv_go, iv_left, iv_menu_down, iv_mic,
          iv_music, iv_net, iv_play_rule, iv_right, iv_up, iv_yue, ll_bottom1, lottie_game,
          lottie_ready, preview, rl_bottom2, rl_catch_doll, rv_chat, rv_people, sp_line, toolbar,
          tv_catch_count, tv_catch_end, tv_doll_name, tv_gaming, tv_loading, tv_message_send,
          tv_net, tv_people_count, tv_people_name, tv_room_num, tv_yue, tx_video_view,
          v_chat_click_area);
    }
    // Reached only when id holds the first missing view. getResourceName gives the full form, for
    // example "com.talrera.voicebroadcast:id/iv_mic" when iv_mic is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing discards the views found so far, since no binding exists yet; the message ends with
    // the resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
