/*
 * Component builder whose build returns a new ScreenSwitchComponentImpl on every call, configuring
 * nothing on it.
 */
package com.tencent.ilive.components.screenswitchcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.screenswitchcomponent.ScreenSwitchComponentImpl;

public class ScreenSwitchCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new ScreenSwitchComponentImpl();
    }
}
