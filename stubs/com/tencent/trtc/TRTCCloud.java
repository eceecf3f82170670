// Stand-in for TRTCCloud of Tencent's TRTC SDK (real-time audio/video rooms; its engine is native
// and reaches Tencent's cloud). No media flows here: entering a room with a complete set of
// parameters is reported entered, leaving reported left, through the listener on the main thread;
// nobody else is in the room, so no remote user or video is reported.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private boolean inRoom;
    /** The local mic: started (only while in a room) and muted. */
    private boolean localAudio, audioMuted;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        boolean ok = params != null && params.sdkAppId > 0 && !TextUtils.isEmpty(params.userId)
                && !TextUtils.isEmpty(params.userSig) && !TextUtils.isEmpty(params.strRoomId);
        inRoom = ok;
        main.post(() -> {
            if (listener != null) listener.onEnterRoom(ok ? Math.max(1, SystemClock.elapsedRealtime() - start) : -3316);
        });
    }

    public void exitRoom() {
        boolean was = inRoom;
        inRoom = false;
        localAudio = false;
        main.post(() -> {
            if (was && listener != null) listener.onExitRoom(0);
        });
    }

    public void startLocalAudio(int quality) {
        localAudio = inRoom;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }
}
