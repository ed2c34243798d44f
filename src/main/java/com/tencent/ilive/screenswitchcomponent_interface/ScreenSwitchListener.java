package com.tencent.ilive.screenswitchcomponent_interface;

/** Written from its implementations (LandSwitchScreenModule, SwitchScreenModule). */
public interface ScreenSwitchListener {
    void onSwitchClick();
}
