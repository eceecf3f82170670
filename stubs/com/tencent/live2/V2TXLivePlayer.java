// Stand-in for V2TXLivePlayer of Tencent's LiteAV live SDK: the player interface the app drives.
// Calls return 0 on success, a negative code otherwise.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    int setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setProperty(String key, Object value);

    int startLivePlay(String url);

    int stopPlay();

    /** 1 while playing, 0 otherwise. */
    int isPlaying();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();
}
