package com.tencent.ilivesdk.basemediaservice.logic;

public class MediaDataReporter {
    public Object reportRTR(String arg0, String arg1) { return null; }  // TRTCRoomCtrlService.java:230
    public void startMediaInfoCapture() {}  // TRTCRoomCtrlService.java:356
    public void cancelMediaInfoCapture() {}  // TRTCRoomCtrlService.java:724
    public void reportAVCpuInfo() {}  // TRTCRoomCtrlService.java:725
}
