package com.tencent.ilive.screenswitchcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The audience room's button that turns the video to landscape, or back to portrait.
 */
public interface ScreenSwitchComponent extends UIOuter {
    /** Places the button and sets its icon as the style says; hidden when the style's show is false. */
    void showSwitchButton(SwitchButtonStyle style);

    void setSwitchButtonShow(boolean show);

    void setSwitchButtonEnable(boolean enable);

    void setSwitchListener(ScreenSwitchListener listener);
}
