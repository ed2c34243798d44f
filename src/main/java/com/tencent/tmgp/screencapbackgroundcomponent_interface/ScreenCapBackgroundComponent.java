/*
 * Declares paired set and remove calls for three screen-capture backgrounds (notification, privacy
 * mode and mute) on a UIOuter component.
 */
package com.tencent.tmgp.screencapbackgroundcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface ScreenCapBackgroundComponent extends UIOuter {
    void setNotificationBackground();
    void removeNotificationBackground();
    void setPrivacyModeBackground();
    void removePrivacyModeBackground();
    void setMuteBackground();
    void removeMuteBackground();
}
