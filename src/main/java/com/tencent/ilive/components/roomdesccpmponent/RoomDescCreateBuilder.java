package com.tencent.ilive.components.roomdesccpmponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.roomdesccomponent.RoomDescComponentImpl;

public class RoomDescCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new RoomDescComponentImpl();
    }
}
