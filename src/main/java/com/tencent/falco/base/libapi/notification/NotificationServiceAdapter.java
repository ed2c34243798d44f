/*
 * Gives the notification code a logger through NotificationInterface.setAdapter.
 */
package com.tencent.falco.base.libapi.notification;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface NotificationServiceAdapter {
    LogInterface getLogger();
}
