package com.talrera.module.wwj;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Watches the start of a game once a second on the main thread. Tasks run after their delay in
 * seconds (a resend of the start); once no task is left and a further TIMEOUT_SECONDS have passed
 * without the runner being cleared, the task listener is told that the start timed out.
 */
public class RestartGameRunner {
    public static final int TIMEOUT_SECONDS = 10;

    public interface TaskListener {
        void onTimeout();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Remaining seconds per task, in the order they were added. */
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private TaskListener listener;
    private boolean running;
    private long idleSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            if (tasks.isEmpty()) {
                if (++idleSeconds >= TIMEOUT_SECONDS) {
                    running = false;
                    if (listener != null) listener.onTimeout();
                    return;
                }
            } else {
                idleSeconds = 0;
                for (Map.Entry<Runnable, Long> e : new LinkedHashMap<>(tasks).entrySet()) {
                    long left = e.getValue() - 1;
                    if (left <= 0) {
                        tasks.remove(e.getKey());
                        e.getKey().run();
                    } else {
                        tasks.put(e.getKey(), left);
                    }
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Runs task after delay seconds, replacing a pending run of the same task.
     */
    public void addTask(Runnable task, long delay) {
        tasks.put(task, Math.max(delay, 1));
    }

    public void removeTask(Runnable task) {
        tasks.remove(task);
    }

    public void setTaskListener(TaskListener listener) {
        this.listener = listener;
    }

    /**
     * Starts (or restarts) the watch.
     */
    public void execute() {
        handler.removeCallbacks(tick);
        running = true;
        idleSeconds = 0;
        handler.postDelayed(tick, 1000);
    }

    /**
     * Stops the watch and drops every task; the listener is not called.
     */
    public void clear() {
        running = false;
        handler.removeCallbacks(tick);
        tasks.clear();
    }
}
