/*
 * Callbacks a sub room raises for its own entering, leaving and role switch, for remote users
 * arriving, leaving and toggling audio or video, for first frames sent and received, and for
 * custom command and SEI messages. Every callback passes the sub room first, so one listener can
 * serve several sub rooms.
 */
package com.tencent.rtcengine.api.room.subroom;

/**
 * A sub room's events; each names the sub room it comes from. onEvent carries the connection events (1002 lost,
 * 1003 reconnecting, 1004 recovered) and errors (1000).
 */
public interface IRTCSubRoomListener {
    /**
     * extraInfo is typed as Object, so a listener must check its runtime type before casting it.
     */
    void onEvent(IRTCSubRoomCtrl subRoom, int eventId, int errCode, String errMsg, Object extraInfo);

    void onEnterSubRoom(IRTCSubRoomCtrl subRoom, long result, String errMsg);

    void onExitSubRoom(IRTCSubRoomCtrl subRoom, int reason);

    void onFirstAudioFrameReceived(IRTCSubRoomCtrl subRoom, String userId);

    void onRemoteUserFirstVideoFrameReceived(IRTCSubRoomCtrl subRoom, String userId, int streamType, int width, int height);

    void onMissCustomCmdMsg(IRTCSubRoomCtrl subRoom, String userId, int cmdId, int errCode, int missed);

    void onReceiveCustomCmdMsg(IRTCSubRoomCtrl subRoom, String userId, int cmdId, int seq, byte[] data);

    void onReceiveSEIMsg(IRTCSubRoomCtrl subRoom, String userId, byte[] data);

    void onRemoteUserEnterSubRoom(IRTCSubRoomCtrl subRoom, String userId);

    void onRemoteUserLeaveSubRoom(IRTCSubRoomCtrl subRoom, String userId, int reason);

    void onFirstLocalAudioFrameSent(IRTCSubRoomCtrl subRoom);

    void onFirstLocalVideoFrameSent(IRTCSubRoomCtrl subRoom, int streamType);

    void onSwitchRole(IRTCSubRoomCtrl subRoom, int errCode, String errMsg);

    void onRemoteUserAudioAvailable(IRTCSubRoomCtrl subRoom, String userId, boolean available);

    void onRemoteUserVideoAvailable(IRTCSubRoomCtrl subRoom, String userId, boolean available);
}
