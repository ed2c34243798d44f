package com.tencent.ilive.components.lockscreencomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.lockscreencomponent.LockScreenComponentImpl;

/** Builds the audience room's lock-screen button; it takes no adapter. */
public class LockScreenCreateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        return new LockScreenComponentImpl();
    }
}
