// Stand-in for the keep-alive push core's debug tracer (outside code, obfuscated package): traces to Android's log.
package com.tencent.push.a;

import android.util.Log;

public final class PushDebug {
  private static final String TAG = "PushDebug";

  private PushDebug() {}

  public static void trace(String tag, String msg, boolean important) {
    Log.println(important ? Log.INFO : Log.DEBUG, tag, msg);
  }

  public static void trace(String msg) {
    Log.d(TAG, msg);
  }

  public static void logEvent(String event) {
    Log.d(TAG, "event " + event);
  }

  public static void logError(Exception e) {
    Log.e(TAG, "error", e);
  }

  public static void traceShow() {
    Log.d(TAG, "hollow show");
  }

  public static void traceClose() {
    Log.d(TAG, "hollow close");
  }

  public static void traceFinish() {
    Log.d(TAG, "hollow finish");
  }

  public static void traceResume() {
    Log.d(TAG, "hollow resume");
  }
}
