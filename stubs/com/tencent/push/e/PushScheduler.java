// Stand-in for the keep-alive push core's scheduler (outside code, obfuscated package): the main looper.
package com.tencent.push.e;

import android.os.Handler;
import android.os.Looper;

public final class PushScheduler {
  private static final Handler HANDLER = new Handler(Looper.getMainLooper());

  private PushScheduler() {}

  public static void postDelayed(Runnable task, long delayMs) {
    HANDLER.postDelayed(task, delayMs);
  }
}
