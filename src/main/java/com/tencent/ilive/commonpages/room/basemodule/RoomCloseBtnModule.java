package com.tencent.ilive.commonpages.room.basemodule;

import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.RoomCloseEvent;
import com.tencent.ilive.roomclosecomponent_interface.RoomCloseComponent;
import com.tencent.ilive.roomclosecomponent_interface.RoomCloseListener;

/**
 * The room's close button (on the room_close_slot): a tap posts a RoomCloseEvent, which the room control module
 * turns into its close confirmation.
 */
public class RoomCloseBtnModule extends RoomBizModule {
    /** closeType of a tap on the close button. */
    public static final short CLOSE_TYPE_BUTTON = 0;

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        RoomCloseComponent closeComponent = (RoomCloseComponent) getComponentFactory().getComponent(RoomCloseComponent.class)
                .setRootView(getRootView().findViewById(R.id.room_close_slot))
                .build();
        closeComponent.setCloseListener(new RoomCloseListener() {
            @Override
            public void onCloseClick() {
                getEvent().post(new RoomCloseEvent(CLOSE_TYPE_BUTTON));
            }
        });
    }
}
