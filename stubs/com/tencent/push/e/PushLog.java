// Stand-in for the keep-alive push core's log (outside code, obfuscated package): writes to Android's log.
package com.tencent.push.e;

import android.util.Log;

public final class PushLog {
  private PushLog() {}

  public static void info(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void error(String tag, String msg, Throwable t) {
    Log.e(tag, msg, t);
  }
}
