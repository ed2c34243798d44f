// Stand-in for the HTTP DNS SDK's logger (outside code): writes to Android's log.
package com.tencent.msdk.dns;

import android.util.Log;

public final class DnsLog {
  private DnsLog() {}

  public static void log(String msg) {
    Log.d("HttpDns", msg);
  }
}
