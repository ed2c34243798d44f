package com.tencent.ilivesdk.chatroomavserviceinterface;

import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;

/** What the chat room's audio/video service takes from the room: the TRTC room's control (null until it starts). */
public interface ChatRoomAvServiceAdapter {
    TRTCRoomCtrlServiceInterface getRoomCtrlService();
}
