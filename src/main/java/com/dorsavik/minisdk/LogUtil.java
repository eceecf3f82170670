/*
 * Thin wrappers over android.util.Log that write every message under one fixed tag; dx also posts
 * the tagged text as a MiniLogInfo event on the default EventBus.
 */
package com.dorsavik.minisdk;

import android.util.Log;

import de.greenrobot.event.EventBus;

public class LogUtil {

  private static final String TAG = "unimp";

  public static void d(String log) {
    Log.d(TAG, log);
  }

  public static void dx(String log) {
    Log.d(TAG, log);
    EventBus.getDefault().post(new MiniLogInfo(TAG + ":" + log));
  }

  public static void e(String log) {
    Log.e(TAG, log);
  }

  public static void i(String log) {
    Log.i(TAG, log);
  }

  public static void v(String log) {
    Log.v(TAG, log);
  }
}
