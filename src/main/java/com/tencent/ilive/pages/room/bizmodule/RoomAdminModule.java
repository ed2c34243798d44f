package com.tencent.ilive.pages.room.bizmodule;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.ilive.pages.room.events.ShowRoomAdminListEvent;
import com.tencent.ilive.roomadminlistcomponent_interface.RoomAdminListComponent;

/**
 * The anchor room's admin list: a ShowRoomAdminListEvent (the "more" menu's admin item, the supervision menus'
 * appoint and cancel) opens the room admin list component over the page, in the page's orientation.
 */
public class RoomAdminModule extends RoomBizModule {
    private RoomAdminListComponent roomAdminListComponent;

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        roomAdminListComponent = (RoomAdminListComponent) getComponentFactory()
                .getComponent(RoomAdminListComponent.class).build();
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        getEvent().observe(ShowRoomAdminListEvent.class, new Observer<ShowRoomAdminListEvent>() {
            @Override
            public void onChanged(@Nullable ShowRoomAdminListEvent event) {
                if (roomAdminListComponent != null && context instanceof FragmentActivity) {
                    roomAdminListComponent.showAdminList((FragmentActivity) context, landscape);
                }
            }
        });
    }
}
