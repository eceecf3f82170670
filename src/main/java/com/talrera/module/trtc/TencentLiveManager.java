package com.talrera.module.trtc;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;
import com.talrera.module.account.Account;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

/**
 * The player's TRTC link to the anchor of a live room while a game runs: the room is the anchor's
 * id, the player joins as a speaker (mic on, video of the anchor), with the room signature the
 * server gave. The TRTC app id is the manifest's TRTC_SDK_APP_ID. Room events go to the listener
 * given to init; the short game sounds are played from the app's assets.
 */
public class TencentLiveManager {
    public interface JoinListener {
        void joinSuccess();
    }

    private static MyTRTCListener listener;
    private static JoinListener joinListener;
    private static TRTCCloud cloud;
    private static Context context;
    private static boolean joined;
    private static MediaPlayer player;

    private static final TRTCCloudListener EVENTS = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            joined = result > 0;
            if (joined) {
                cloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
                if (joinListener != null) joinListener.joinSuccess();
            } else {
                LogUtil.dx("TRTC: enter room failed " + result);
            }
            if (listener != null) listener.onEnterRoom(result);
        }

        @Override
        public void onExitRoom(int reason) {
            joined = false;
            if (listener != null) listener.onExitRoom(reason);
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (listener != null) listener.onRemoteUserEnterRoom(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (listener != null) listener.onRemoteUserLeaveRoom(userId, reason);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (listener != null) listener.onUserVideoAvailable(userId, available);
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            if (listener != null) listener.onFirstVideoFrame(userId, streamType, width, height);
        }

        @Override
        public void onStatistics(TRTCStatistics statistics) {
            if (listener != null) listener.onStatistics(statistics);
        }
    };

    /**
     * Makes listener the receiver of the room events (the live room page on screen).
     */
    public static void init(MyTRTCListener listener) {
        TencentLiveManager.listener = listener;
        if (listener instanceof Fragment && ((Fragment) listener).getContext() != null) {
            context = ((Fragment) listener).requireContext().getApplicationContext();
        }
    }

    public static void joinRoom(Fragment fragment, String anchorId, String sign, JoinListener joinListener) {
        context = fragment.requireContext().getApplicationContext();
        TencentLiveManager.joinListener = joinListener;
        cloud = TRTCCloud.sharedInstance(context);
        cloud.setListener(EVENTS);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        String appId = LUtils.getMetaValue(context, "TRTC_SDK_APP_ID");
        params.sdkAppId = TextUtils.isDigitsOnly(appId) && !TextUtils.isEmpty(appId) ? Integer.parseInt(appId) : 0;
        params.userId = Account.curUid();
        params.userSig = sign;
        params.strRoomId = anchorId;
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /**
     * Leaves the anchor's room at the end of the game on machineId.
     */
    public static void leaveChannel(String machineId) {
        if (cloud == null) return;
        LogUtil.dx("TRTC: leave the room after the game on " + machineId);
        cloud.stopLocalAudio();
        cloud.exitRoom();
        joined = false;
    }

    public static void addAnchorVideo(String anchorId, TXCloudVideoView view) {
        if (cloud != null && view != null) {
            cloud.startRemoteView(anchorId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
        }
    }

    public static void muteSelfMic(boolean mute) {
        if (cloud != null) cloud.muteLocalAudio(mute);
    }

    public static boolean isJoinSuccess() {
        return joined;
    }

    /**
     * Plays a sound of the app's assets (e.g. "dianji.mp3"), stopping the one still playing.
     */
    public static void playMusic(String path) {
        Context ctx = context;
        if (ctx == null) return;
        if (player != null) player.release();
        player = null;
        try (AssetFileDescriptor fd = ctx.getAssets().openFd(path)) {
            MediaPlayer p = new MediaPlayer();
            p.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            p.prepare();
            p.start();
            player = p;
        } catch (Exception e) {
            LogUtil.d("TencentLiveManager: sound " + path + " not played: " + e);
        }
    }
}
