package com.talrera.compose.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors: one background thread for disk and network work, and the main thread.
 */
public class AppExecutors {
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    private static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();

    public static ExecutorService diskIO() {
        return DISK_IO;
    }

    public static MainThreadExecutor mainThread() {
        return MAIN_THREAD;
    }

    public static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());
        /** Marks the runnables posted through post(..), so that clear() removes only those. */
        private final Object token = new Object();

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }

        public void post(Runnable command, long delayMillis) {
            handler.postAtTime(command, token, android.os.SystemClock.uptimeMillis() + delayMillis);
        }

        /**
         * Drops every runnable still waiting from post(..).
         */
        public void clear() {
            handler.removeCallbacksAndMessages(token);
        }
    }
}
