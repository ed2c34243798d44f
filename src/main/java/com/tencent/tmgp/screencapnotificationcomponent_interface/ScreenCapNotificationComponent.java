/*
 * Notification component contract: init supplies the adapter, and onChangeNotificationSwitch
 * pushes a notification setting changed elsewhere into the button.
 */
package com.tencent.tmgp.screencapnotificationcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface ScreenCapNotificationComponent extends UIOuter {
    void init(ScreenCapNotificationComponentAdapter adapter);
    void onChangeNotificationSwitch(boolean isNotificationEnable);
}
