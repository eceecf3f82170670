/*
 * Lazily created process-wide holder of two executors: a cached thread pool for background work,
 * and a MainExecutor that posts runnables to the main looper. Callers reach both through the
 * static diskIO and mainThread accessors, which create the shared instance through get() on first
 * use.
 */
package com.dorsavik.minisdk;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MiniExecutors {

  private static MiniExecutors instance;

  private Executor diskIOExecutor;
  private MainExecutor mainExecutor;

  private MiniExecutors() {
    this(Executors.newCachedThreadPool(), new MainExecutor());
  }

  private MiniExecutors(Executor diskIOExecutor, MainExecutor mainExecutor) {
    this.diskIOExecutor = diskIOExecutor;
    this.mainExecutor = mainExecutor;
  }

  public static Executor diskIO() {
    return MiniExecutors.get().diskIOExecutor;
  }

  /**
   * The synchronized re-check keeps two first callers that race from each building their own
   * instance.
   */
  public static MiniExecutors get() {
    if (instance == null) {
      synchronized (MiniExecutors.class) {
        if (instance == null) {
          instance = new MiniExecutors();
        }
      }
    }
    return instance;
  }

  public static MainExecutor mainThread() {
    return MiniExecutors.get().mainExecutor;
  }

  public static class MainExecutor implements Executor {

    private Handler handler;

    public MainExecutor() {
      // Bound to the main looper whichever thread builds it, so every command runs on the main
      // thread.
      handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(@NonNull Runnable command) {
      handler.post(command);
    }

    /**
     * The delay counts from the time of the call; MiniUtils uses this for its 500 ms polling.
     */
    public void post(@NonNull Runnable command, long delayMillis) {
      handler.postDelayed(command, delayMillis);
    }
  }
}
