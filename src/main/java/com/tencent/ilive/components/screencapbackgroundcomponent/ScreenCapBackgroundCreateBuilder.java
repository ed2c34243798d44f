package com.tencent.ilive.components.screencapbackgroundcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.tmgp.screencapbackgroundcomponent.ScreenCapBackgroundComponentImpl;

/** Builds the screen-capture room's background, showing the mute, privacy or notification state; it takes no adapter. */
public class ScreenCapBackgroundCreateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        return new ScreenCapBackgroundComponentImpl();
    }
}
