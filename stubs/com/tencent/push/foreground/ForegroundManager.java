// Stand-in for the keep-alive push core's foreground manager (outside code): puts the service in the foreground.
package com.tencent.push.foreground;

import android.app.Service;
import java.lang.ref.WeakReference;

public final class ForegroundManager {
  public static WeakReference<Service> serviceRef;
  private static ForegroundHelper current;

  private ForegroundManager() {}

  public static boolean startForeground(ForegroundHelper helper, String from) {
    if (helper == null) return false;
    try {
      helper.service.startForeground(ForegroundHelper.NOTIFICATION_ID, helper.buildNotification());
      current = helper;
      return true;
    } catch (RuntimeException e) {
      return false;
    }
  }

  public static void stopForeground() {
    if (current != null) {
      current.service.stopForeground(true);
    }
  }

  public static void release() {
    current = null;
    serviceRef = null;
  }
}
