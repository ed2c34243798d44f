package com.tencent.ilive.screenswitchcomponent;

import com.tencent.ilive.screenswitchcomponent_interface.ScreenSwitchComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The audience room's button that turns the video to landscape.
 */
public class ScreenSwitchComponentImpl extends UIBaseComponent implements ScreenSwitchComponent {
}
