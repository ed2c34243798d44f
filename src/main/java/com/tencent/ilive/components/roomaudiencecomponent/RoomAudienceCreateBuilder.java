/*
 * Creates the audience list UI and sets its audience adapter, a RoomAudienceAdapterImpl given this
 * builder itself, before returning it.
 */
package com.tencent.ilive.components.roomaudiencecomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.roomaudienceui.RoomAudienceUIComponentImpl;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceUIInterface;

/** The room's audience list over the room's audience service (RoomAudienceAdapterImpl). */
public class RoomAudienceCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        RoomAudienceUIInterface component = new RoomAudienceUIComponentImpl();
        // The adapter receives this builder rather than prebuilt services; what it reads from the
        // builder is up to RoomAudienceAdapterImpl.
        component.setAudienceAdapter(new RoomAudienceAdapterImpl(this));
        return component;
    }
}
