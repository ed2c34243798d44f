/*
 * Notified when the whole app moves to the background or returns to the foreground.
 */
package com.tencent.falco.base.libapi.activitylife;

public interface AppStatusListener {
    void onSwitchBackground();
    void onSwitchForeground();
}
