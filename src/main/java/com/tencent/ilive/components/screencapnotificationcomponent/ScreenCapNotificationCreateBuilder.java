package com.tencent.ilive.components.screencapnotificationcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.tmgp.screencapnotificationcomponent.ScreenCapNotificationComponentImpl;

/** Builds the screen-capture room's barrage notification switch; its module gives it its adapter. */
public class ScreenCapNotificationCreateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        return new ScreenCapNotificationComponentImpl();
    }
}
