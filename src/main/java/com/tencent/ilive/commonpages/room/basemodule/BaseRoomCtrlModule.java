package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;

/**
 * Base of the module that enters and exits a room. It holds the enter request the room page gives
 * (enterRoomInfo, also kept in the room's shared context) and the room service; a failure it cannot recover from
 * shows the module's one-button dialog that closes the page, and once the room is left it shows the live-over page.
 */
public abstract class BaseRoomCtrlModule extends RoomBizModule {

    public EnterRoomInfo enterRoomInfo;
    protected RoomServiceInterface roomService;
    protected boolean landscapeMode;
    protected boolean isRoomEngineExit;

    @Override
    public void onCreate(Context context) {
        if (enterRoomInfo == null && roomBizContext != null) {
            enterRoomInfo = roomBizContext.getEnterRoomInfo();
        } else if (roomBizContext != null) {
            roomBizContext.mEnterRoomInfo = enterRoomInfo;
        }
        roomService = getRoomEngine().getService(RoomServiceInterface.class);
        super.onCreate(context);
    }

    @Override
    public void onSwitchScreen(boolean isLandscape) {
        super.onSwitchScreen(isLandscape);
        landscapeMode = isLandscape;
    }

    /** The room engine has exited: shows the live-over page with notify. */
    protected void goLiveOver(String notify) {
        isRoomEngineExit = true;
        ShowLiveOverEvent event = new ShowLiveOverEvent();
        event.notifyMsg = notify;
        event.source = ShowLiveOverEvent.Source.ANCHOR_CLOSE;
        getEvent().post(event);
    }

    /** Called right after the exit request is issued; the room's modules learn of it here. */
    protected void onExitRoomEvent() {
        if (roomBizContext != null) {
            roomBizContext.getRoomState().isPlayOver = true;
        }
    }
}
