package com.tencent.rtcengine.core.trtc.room;

/**
 * The TRTC cloud's room events as the engine hands them to its room control.
 */
public interface IRTCInnerRoomListener {
    void onEnterRoom(long errCode, String errMsg);

    void onExitRoom(int reason);

    void onSwitchRole(int errCode, String errMsg);

    void onSwitchRoom(int errCode, String errMsg);
}
