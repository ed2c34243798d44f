package com.tencent.rtcengine.core.trtc.room;

/**
 * What the engine's video sources set on its room: whether the room sends custom-captured video (applied at the
 * next entry).
 */
public interface IRTCInnerRoomCtrl {
    void enableCustomVideoCapture(boolean enable);
}
