package com.tencent.ilivesdk.trtcservice.interfaces;

public class TRTCGearParam {
    public long anchorId;  // TRTCMediaGearController.java:32
    public long roomId;  // TRTCMediaGearController.java:32
    public int oldLevel;  // TRTCMediaGearController.java:33
    public int newLevel;  // TRTCMediaGearController.java:33
    public String scene;  // TRTCRoomCtrlService.java:801
}
