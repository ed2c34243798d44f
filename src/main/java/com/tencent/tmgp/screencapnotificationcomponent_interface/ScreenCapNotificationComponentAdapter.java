/*
 * Callbacks the notification button fires when a click reopens or closes notifications.
 */
package com.tencent.tmgp.screencapnotificationcomponent_interface;

public interface ScreenCapNotificationComponentAdapter {
    void onOpenNotification();
    void onCloseNotification();
}
