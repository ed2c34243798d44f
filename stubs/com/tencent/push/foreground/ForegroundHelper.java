// Stand-in for the keep-alive push core's foreground helper (outside code): builds the service's foreground
// notification.
package com.tencent.push.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import com.tencent.push.a.PushConfig;

public final class ForegroundHelper {
  static final int NOTIFICATION_ID = 0x7075;
  private static final String CHANNEL = "push_daemon";
  final Service service;

  public ForegroundHelper(Service service) {
    this.service = service;
    PushConfig.getInstance().setContext(service);
  }

  Notification buildNotification() {
    Notification.Builder builder;
    if (Build.VERSION.SDK_INT >= 26) {
      NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
      nm.createNotificationChannel(new NotificationChannel(CHANNEL, "push", NotificationManager.IMPORTANCE_MIN));
      builder = new Notification.Builder(service, CHANNEL);
    } else {
      builder = new Notification.Builder(service);
    }
    return builder.setSmallIcon(android.R.drawable.stat_notify_sync).build();
  }
}
