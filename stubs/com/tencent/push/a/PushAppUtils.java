// Stand-in for the keep-alive push core's app helpers (outside code, obfuscated package).
package com.tencent.push.a;

import android.app.Activity;
import android.content.Context;

public final class PushAppUtils {
  private PushAppUtils() {}

  /** Drops what the core keeps for the hollow screen. */
  public static void cleanUp(Context context) {
    PushConfig.hollowAllowed = false;
  }

  public static String getActivityName(Activity activity) {
    return activity.getClass().getName();
  }
}
