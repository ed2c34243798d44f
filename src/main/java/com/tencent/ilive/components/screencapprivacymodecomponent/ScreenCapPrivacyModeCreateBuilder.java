package com.tencent.ilive.components.screencapprivacymodecomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.tmgp.screencapprivacymodecomponent.ScreenCapPrivacyModeComponentImpl;

/** Builds the screen-capture room's privacy mode switch; its module gives it its adapter. */
public class ScreenCapPrivacyModeCreateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        return new ScreenCapPrivacyModeComponentImpl();
    }
}
