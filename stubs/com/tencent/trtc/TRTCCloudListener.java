// Stand-in for TRTCCloudListener of Tencent's TRTC SDK: room events, all optional.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result > 0: entered, in ms; < 0: the error code. */
    public void onEnterRoom(long result) {
    }

    /** reason 0: left on request; 1: removed by the server; 2: the room was closed. */
    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    public void onStatistics(TRTCStatistics statistics) {
    }
}
