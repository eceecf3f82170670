// Stand-in for V2TXLivePlayerImpl of Tencent's LiteAV live SDK (its engine is native). It accepts a
// stream URL and reports playing through the observer; no stream is fetched or decoded here.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * The stub reports playing as soon as startLivePlay accepts the URL or resumeVideo clears a pause,
 * with no frame decoded; the real player reports onVideoPlaying once video is actually playing.
 */
public class V2TXLivePlayerImpl implements V2TXLivePlayer {

    public static final int ERROR_INVALID_PARAMETER = -2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> properties = new HashMap<>();
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private String url;
    private boolean playing;
    private boolean videoPaused;
    private boolean audioPaused;
    private boolean firstPlay = true;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
        return 0;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return 0;
    }

    @Override
    public int setProperty(String key, Object value) {
        properties.put(key, value);
        return 0;
    }

    private static boolean isStreamUrl(String url) {
        if (url == null) return false;
        String u = url.toLowerCase();
        return u.startsWith("http://") || u.startsWith("https://") || u.startsWith("rtmp://")
                || u.startsWith("trtc://") || u.startsWith("webrtc://");
    }

    @Override
    public int startLivePlay(String url) {
        if (!isStreamUrl(url)) {
            handler.post(() -> {
                if (observer != null) observer.onError(this, ERROR_INVALID_PARAMETER, "invalid url: " + url, new Bundle());
            });
            return ERROR_INVALID_PARAMETER;
        }
        this.url = url;
        playing = true;
        handler.post(this::reportPlaying);
        return 0;
    }

    private void reportPlaying() {
        if (!playing || videoPaused || observer == null) return;
        Bundle extra = new Bundle();
        extra.putString("url", url);
        boolean first = firstPlay;
        firstPlay = false;
        observer.onVideoPlaying(this, first, extra);
    }

    @Override
    public int stopPlay() {
        playing = false;
        firstPlay = true;
        url = null;
        return 0;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return 0;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return 0;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return 0;
    }

    @Override
    public int resumeVideo() {
        if (videoPaused) {
            videoPaused = false;
            handler.post(this::reportPlaying);
        }
        return 0;
    }
}
