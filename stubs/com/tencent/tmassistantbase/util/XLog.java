// Stand-in for the app-store SDK's file log (outside code): writes to Android's log.
package com.tencent.tmassistantbase.util;

import android.util.Log;

public final class XLog {
  private XLog() {}

  public static void i(String tag, String msg) {
    Log.i(tag, msg);
  }
}
