package com.tencent.rtcengine.api.room.subroom;

public interface IRTCSubRoomListener {
    Object onEvent(IRTCSubRoomCtrl arg0, int arg1, int arg2, Object arg3, Object arg4);  // RTCSubRoomCtrl.java:215
    Object onEnterSubRoom(IRTCSubRoomCtrl arg0, long arg1, Object arg2);  // RTCSubRoomCtrl.java:235
    Object onExitSubRoom(IRTCSubRoomCtrl arg0, int arg1);  // RTCSubRoomCtrl.java:248
    Object onFirstAudioFrameReceived(IRTCSubRoomCtrl arg0, String arg1);  // RTCSubRoomCtrl.java:254
    Object onRemoteUserFirstVideoFrameReceived(IRTCSubRoomCtrl arg0, String arg1, int arg2, int arg3, int arg4);  // RTCSubRoomCtrl.java:261
    Object onMissCustomCmdMsg(IRTCSubRoomCtrl arg0, String arg1, int arg2, int arg3, int arg4);  // RTCSubRoomCtrl.java:267
    Object onReceiveCustomCmdMsg(IRTCSubRoomCtrl arg0, String arg1, int arg2, int arg3, byte[] arg4);  // RTCSubRoomCtrl.java:273
    Object onReceiveSEIMsg(IRTCSubRoomCtrl arg0, String arg1, byte[] arg2);  // RTCSubRoomCtrl.java:279
    Object onRemoteUserEnterSubRoom(IRTCSubRoomCtrl arg0, String arg1);  // RTCSubRoomCtrl.java:285
    Object onRemoteUserLeaveSubRoom(IRTCSubRoomCtrl arg0, String arg1, int arg2);  // RTCSubRoomCtrl.java:291
    Object onFirstLocalAudioFrameSent(IRTCSubRoomCtrl arg0);  // RTCSubRoomCtrl.java:297
    Object onFirstLocalVideoFrameSent(IRTCSubRoomCtrl arg0, int arg1);  // RTCSubRoomCtrl.java:303
    Object onSwitchRole(IRTCSubRoomCtrl arg0, int arg1, String arg2);  // RTCSubRoomCtrl.java:309
    Object onRemoteUserAudioAvailable(IRTCSubRoomCtrl arg0, String arg1, boolean arg2);  // RTCSubRoomCtrl.java:320
    Object onRemoteUserVideoAvailable(IRTCSubRoomCtrl arg0, String arg1, boolean arg2);  // RTCSubRoomCtrl.java:326
}
