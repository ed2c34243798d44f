/*
 * Takes the adapter that gives notification code its logger; returns a plain Object.
 */
package com.tencent.falco.base.libapi.notification;

public interface NotificationInterface {
    Object setAdapter(NotificationServiceAdapter arg0);
}
