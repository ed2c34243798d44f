package com.tencent.ilive.components.screencapmutecomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.tmgp.screencapmutecomponent.ScreenCapMuteComponentImpl;

/** Builds the screen-capture room's mute button; its module gives it its adapter. */
public class ScreenCapMuteCreateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        return new ScreenCapMuteComponentImpl();
    }
}
