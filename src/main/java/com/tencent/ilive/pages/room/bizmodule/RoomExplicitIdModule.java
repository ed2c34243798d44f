package com.tencent.ilive.pages.room.bizmodule;

import android.widget.TextView;

import com.tencent.ilive.anchor.R;

/**
 * Shows the anchor's explicit live ID (the room_id_tv of the anchor room's layout) once the room is entered, as the
 * audience room's ExplicitIdModule does.
 */
public class RoomExplicitIdModule extends RoomBizModule {

    public TextView explicitIdView;

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        explicitIdView = (TextView) getRootView().findViewById(R.id.room_id_tv);
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        if (explicitIdView != null && roomBizContext != null && roomBizContext.getAnchorInfo() != null) {
            explicitIdView.setText("直播ID:" + roomBizContext.getAnchorInfo().explicitId);
        }
    }
}
