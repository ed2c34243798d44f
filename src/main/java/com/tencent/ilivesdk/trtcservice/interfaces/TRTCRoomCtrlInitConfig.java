package com.tencent.ilivesdk.trtcservice.interfaces;

public class TRTCRoomCtrlInitConfig {
    public boolean isAnchor;  // TRTCRoomService.java:118
    public boolean isLandscape;  // TRTCRoomService.java:129
}
