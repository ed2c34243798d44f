package com.tencent.ilive.pages.room;

import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.pages.room.datamodel.RoomState;
import com.tencent.ilivesdk.chatroombizserviceinterface.UserEnterChatInfo;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveAnchorInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomInfo;

/**
 * What the biz modules of one room page share: the live info the room control module stores once the room is
 * entered, the enter request, the TRTC parameters (signature, stream id, business info) and the room's state flags.
 */
public class RoomBizContext implements BizModuleContext {
    public LiveInfo mLiveInfo;
    public EnterRoomInfo mEnterRoomInfo;
    public UserEnterChatInfo mTRTCInfo;
    private final RoomState mRoomState = new RoomState();

    public LiveRoomInfo getRoomInfo() {
        return mLiveInfo == null ? null : mLiveInfo.roomInfo;
    }

    public LiveAnchorInfo getAnchorInfo() {
        return mLiveInfo == null ? null : mLiveInfo.anchorInfo;
    }

    public EnterRoomInfo getEnterRoomInfo() {
        return mEnterRoomInfo;
    }

    public UserEnterChatInfo getTRTCInfo() {
        return mTRTCInfo;
    }

    public RoomState getRoomState() {
        return mRoomState;
    }

    public void setIsInChatRoom(boolean inChatRoom) {
        mRoomState.isInChatRoom = inChatRoom;
    }

    /** The live info holds both the room and its anchor. */
    public boolean checkLiveInfoComplete() {
        return mLiveInfo != null && mLiveInfo.roomInfo != null && mLiveInfo.anchorInfo != null;
    }
}
