/*
 * Joins a MediaPlayer and the Surface of this TextureView in whichever order they appear. The
 * player is made lazily by player(), and the Surface is made when the texture becomes available.
 * If prepare is called before the surface exists, prepareWhenReady defers prepareAsync until
 * onSurfaceTextureAvailable. Each video or view size change goes through scaleVideo, which sets a
 * transform matrix. The expected order is setDataSource, then the listeners, then prepare, then
 * start from the prepared listener. release drops the player, so any later call builds a fresh
 * one.
 */
package com.talrera.module.main.welcome;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Plays a video (file or URL) on a TextureView, scaled to fill the view without distortion: the
 * video is centred and cropped where its shape differs from the view's.
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Created on first use by player() and set back to null by release.
     */
    private MediaPlayer player;
    private Surface surface;
    /**
     * Set when prepare runs before the surface exists, and consumed by onSurfaceTextureAvailable.
     */
    private boolean prepareWhenReady;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    private MediaPlayer player() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnVideoSizeChangedListener((mp, width, height) -> scaleVideo(width, height));
            // A surface that already exists is attached here; otherwise onSurfaceTextureAvailable
            // attaches it later.
            if (surface != null) player.setSurface(surface);
        }
        return player;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        player().setDataSource(context, uri);
    }

    /** Prepares in the background; playback can start in the listener. Waits for the surface first. */
    public void prepare(MediaPlayer.OnPreparedListener listener) {
        player().setOnPreparedListener(listener);
        // player is non-null here because the call to player() on the line above created it if
        // needed.
        if (surface != null) player.prepareAsync();
        else prepareWhenReady = true;
    }

    public void start() {
        player().start();
    }

    public void stop() {
        if (player != null) player.stop();
    }

    public void release() {
        if (player != null) player.release();
        // After this, setDataSource, the listener setters or start build a new player that has no
        // listeners or source yet.
        player = null;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        player().setOnInfoListener(listener);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        player().setOnCompletionListener(listener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        player().setOnErrorListener(listener);
    }

    private void scaleVideo(int videoWidth, int videoHeight) {
        // The sizes are unknown until the video and the layout report them, and a zero size would
        // make the ratios below divide by zero.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) return;
        float sx = (float) videoWidth / getWidth(), sy = (float) videoHeight / getHeight();
        // The TextureView first stretches the video to the view. For example, a 1920x1080 video in
        // a 1080x1920 view gives sx=1.78 and sy=0.56, so scale=1.78. The factors are then 3.16
        // across and 1.0 down: the height fills the view, and the width overflows and is cropped,
        // keeping the 16:9 shape.
        float scale = Math.max(1 / sx, 1 / sy);
        Matrix m = new Matrix();
        // The pivot is the view centre, so the cropped overflow is split equally between both
        // sides.
        m.setScale(sx * scale, sy * scale, getWidth() / 2f, getHeight() / 2f);
        setTransform(m);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
            if (prepareWhenReady) player.prepareAsync();
        }
        // Cleared whether or not a player exists, so a pending prepare runs at most once.
        prepareWhenReady = false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        // Recomputes the crop for the new view size; before the video size is known, scaleVideo
        // returns without change.
        if (player != null) scaleVideo(player.getVideoWidth(), player.getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // The player is detached before its surface is released, and a new surface arrives through
        // onSurfaceTextureAvailable.
        if (player != null) player.setSurface(null);
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
