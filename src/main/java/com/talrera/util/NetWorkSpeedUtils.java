/*
 * Samples received bytes on a main-looper handler and derives a rate from the difference between
 * consecutive samples. startShowNetSpeed resets the baseline and runs the first sample at once;
 * each sample reposts itself every INTERVAL ms until stopCheckNetSpeed removes it.
 */
package com.talrera.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * Measures the app's download speed once a second while a live room is open and logs it.
 */
public class NetWorkSpeedUtils {

    private static final long INTERVAL = 1000;

    private final int uid;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastBytes;
    private long lastTime;
    private long speed;

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            long bytes = rxBytes();
            long now = System.currentTimeMillis();
            // lastTime of 0 marks the first sample as baseline only; now > lastTime avoids
            // dividing by zero, and a negative byte count is skipped.
            if (lastTime > 0 && now > lastTime && bytes >= 0) {
                // For example, 2,048,000 new bytes over 1000 ms gives 2,048,000 * 1000 / 1000 /
                // 1024 = 2000 kB/s; integer division truncates.
                speed = (bytes - lastBytes) * 1000 / (now - lastTime) / 1024;
                LogUtil.d("网速：" + speed + " kB/s");
            }
            // The baseline moves forward even when no rate was computed, so the next sample
            // measures only the last interval.
            lastBytes = bytes;
            lastTime = now;
            handler.postDelayed(this, INTERVAL);
        }
    };

    private NetWorkSpeedUtils(Context context) {
        uid = context.getApplicationInfo().uid;
    }

    public static NetWorkSpeedUtils newInstance(Context context) {
        return new NetWorkSpeedUtils(context);
    }

    private long rxBytes() {
        long bytes = TrafficStats.getUidRxBytes(uid);
        // When per-uid counts are UNSUPPORTED, the device-wide total is used, which also counts
        // other apps' traffic.
        return bytes == TrafficStats.UNSUPPORTED ? TrafficStats.getTotalRxBytes() : bytes;
    }

    public void startShowNetSpeed() {
        // Removing first keeps a repeated start from running two sampling loops at once.
        handler.removeCallbacks(sample);
        // A reset baseline makes the first sample after a restart record bytes only, so time spent
        // stopped never enters a rate.
        lastTime = 0;
        handler.post(sample);
    }

    public void stopCheckNetSpeed() {
        handler.removeCallbacks(sample);
    }
}
