/*
 * Creates the room description component and initialises it with an adapter whose only service is
 * a logger.
 */
package com.tencent.ilive.components.roomdesccpmponent;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.roomdesccomponent.RoomDescComponentImpl;
import com.tencent.ilive.roomdesccomponent_interface.RoomDescComponentAdapter;

public class RoomDescCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        RoomDescComponentImpl component = new RoomDescComponentImpl();
        component.init(new RoomDescComponentAdapter() {
            @Override
            public LogInterface getLogger() {
                // Fetched from the live accessor on each call rather than stored, so the adapter
                // holds no reference.
                return getLiveAccessor().getService(LogInterface.class);
            }
        });
        return component;
    }
}
