package com.tencent.ilive.pages.room.bizmodule;

import com.tencent.ilive.networkcomponent_interface.NetworkComponent;

/**
 * The anchor's network tip: once the room is entered, the network component (NetworkComponent of the room config)
 * is built on the room's layout, and from then on tells the anchor when the live's send loss is high.
 */
public class AnchorNetworkModule extends RoomBizModule {
    private NetworkComponent mComponent;

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        if (success && mComponent == null) {
            mComponent = getComponentFactory().getComponent(NetworkComponent.class).setRootView(getRootView()).build();
        }
    }
}
