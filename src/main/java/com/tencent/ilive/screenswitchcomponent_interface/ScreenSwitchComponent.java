package com.tencent.ilive.screenswitchcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The audience room's button that turns the video to landscape.
 */
public interface ScreenSwitchComponent extends UIOuter {
}
