// Stand-in for the TPNS (XG) push SDK (com.tencent.android.tpush.XGPushManager), the maker's push service, not
// rebuilt. No push server is here: a registration fails (-1, "no push server") and gets no token. A local
// notification is posted through Android's NotificationManager.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class XGPushManager {
    public static final int ERROR_NO_SERVER = -1;
    private static final String CHANNEL_ID = "xg_local";
    private static final AtomicInteger notificationIds = new AtomicInteger(1);

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail("", ERROR_NO_SERVER, "no push server");
        }
    }

    /** The SDK's log upload: there is no push server to take it. */
    public static void uploadLogFile(Context context, HttpRequestCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_SERVER, "no push server");
        }
    }

    public static long addLocalNotification(Context context, XGLocalMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        int id = notificationIds.getAndIncrement();
        message.setNotificationId(id);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .build();
        manager.notify(id, notification);
        return id;
    }
}
