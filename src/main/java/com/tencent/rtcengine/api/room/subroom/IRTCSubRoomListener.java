package com.tencent.rtcengine.api.room.subroom;

import com.tencent.rtcengine.core.trtc.room.subroom.RTCSubRoomCtrl;

public interface IRTCSubRoomListener {
    Object onEvent(RTCSubRoomCtrl arg0, int arg1, int arg2, Object arg3, Object arg4);  // RTCSubRoomCtrl.java:215
    Object onEnterSubRoom(RTCSubRoomCtrl arg0, long arg1, Object arg2);  // RTCSubRoomCtrl.java:235
    Object onExitSubRoom(RTCSubRoomCtrl arg0, int arg1);  // RTCSubRoomCtrl.java:248
    Object onFirstAudioFrameReceived(RTCSubRoomCtrl arg0, String arg1);  // RTCSubRoomCtrl.java:254
    Object onRemoteUserFirstVideoFrameReceived(RTCSubRoomCtrl arg0, String arg1, int arg2, int arg3, int arg4);  // RTCSubRoomCtrl.java:261
    Object onMissCustomCmdMsg(RTCSubRoomCtrl arg0, String arg1, int arg2, int arg3, int arg4);  // RTCSubRoomCtrl.java:267
    Object onReceiveCustomCmdMsg(RTCSubRoomCtrl arg0, String arg1, int arg2, int arg3, byte[] arg4);  // RTCSubRoomCtrl.java:273
    Object onReceiveSEIMsg(RTCSubRoomCtrl arg0, String arg1, byte[] arg2);  // RTCSubRoomCtrl.java:279
    Object onRemoteUserEnterSubRoom(RTCSubRoomCtrl arg0, String arg1);  // RTCSubRoomCtrl.java:285
    Object onRemoteUserLeaveSubRoom(RTCSubRoomCtrl arg0, String arg1, int arg2);  // RTCSubRoomCtrl.java:291
    Object onFirstLocalAudioFrameSent(RTCSubRoomCtrl arg0);  // RTCSubRoomCtrl.java:297
    Object onFirstLocalVideoFrameSent(RTCSubRoomCtrl arg0, int arg1);  // RTCSubRoomCtrl.java:303
    Object onSwitchRole(RTCSubRoomCtrl arg0, int arg1, String arg2);  // RTCSubRoomCtrl.java:309
    Object onRemoteUserAudioAvailable(RTCSubRoomCtrl arg0, String arg1, boolean arg2);  // RTCSubRoomCtrl.java:320
    Object onRemoteUserVideoAvailable(RTCSubRoomCtrl arg0, String arg1, boolean arg2);  // RTCSubRoomCtrl.java:326
}
