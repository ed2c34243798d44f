package com.tencent.ilive.components.screencapnoticecomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.tmgp.screencapnoticecomponent.ScreenCapNoticeComponentImpl;

/** Builds the prepare page's screen-capture notice; it takes no adapter. */
public class ScreenCapNoticeCreateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        return new ScreenCapNoticeComponentImpl();
    }
}
