package com.tencent.rtcengine.api.room.data;

public class RTCRoomParams {
    public boolean getRoomId() { return false; }  // RTCSubRoomCtrl.java:133
    public Object getScene() { return null; }  // RTCSubRoomCtrl.java:142
    public Object getUserId() { return null; }  // RTCRoomCtrl.java:354
}
