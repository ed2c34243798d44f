// Stand-in for the app-store SDK's log (outside code): writes to Android's log.
package com.tencent.tmassistantbase.util;

import android.util.Log;

public final class TMLog {
  private TMLog() {}

  public static void i(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void e(String tag, String msg, Throwable t) {
    Log.e(tag, msg, t);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }
}
