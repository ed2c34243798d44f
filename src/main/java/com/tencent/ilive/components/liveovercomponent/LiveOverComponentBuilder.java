package com.tencent.ilive.components.liveovercomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.liveovercomponent.LiveOverComponentImpl;

public class LiveOverComponentBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new LiveOverComponentImpl();
    }
}
