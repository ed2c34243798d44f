package com.tencent.ilivesdk.basemediaservice.logic;

import com.tencent.ilivesdk.basemediaservice.interfaces.CatonListener;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaRequestInfo;

public class MediaHeartController {
    public void startHeartbeat(TRTCMediaRequestInfo arg0) {}  // TRTCRoomCtrlService.java:355
    public void cancelHeart() {}  // TRTCRoomCtrlService.java:720
    public void cancelStateHeart() {}  // TRTCRoomCtrlService.java:721
    public void setCatonListener(CatonListener arg0) {}  // TRTCRoomCtrlService.java:784
}
