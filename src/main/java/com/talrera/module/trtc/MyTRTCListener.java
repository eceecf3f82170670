package com.talrera.module.trtc;

import com.tencent.trtc.TRTCStatistics;

/**
 * The TRTC room events a live room reacts to (TencentLiveManager hands them on).
 */
public interface MyTRTCListener {
    /** result > 0: this user entered (ms taken); otherwise the error code. */
    void onEnterRoom(long result);

    /** reason 0: left on request; above 0: removed by the server or the room closed. */
    void onExitRoom(int reason);

    void onRemoteUserEnterRoom(String userId);

    void onRemoteUserLeaveRoom(String userId, int reason);

    void onUserVideoAvailable(String userId, boolean available);

    void onFirstVideoFrame(String userId, int streamType, int width, int height);

    void onStatistics(TRTCStatistics statistics);
}
