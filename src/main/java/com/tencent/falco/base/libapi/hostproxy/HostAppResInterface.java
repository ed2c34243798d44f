/*
 * Host resources the SDK uses: a background-play notification builder, the app icon id and the app
 * name.
 */
package com.tencent.falco.base.libapi.hostproxy;

import androidx.core.app.NotificationCompat;

public interface HostAppResInterface {
    NotificationCompat.Builder getBackgroundPlayNotificationBuilder();
    int getHostAppIconId();
    String getHostAppName();
}
