package com.tencent.ilivesdk.trtcservice.logic;

public class TRTCNetworkMonitor {
    public void startMonitoringNetwork() {}  // TRTCRoomCtrlService.java:890
    public void stopMonitoringNetwork() {}  // TRTCRoomCtrlService.java:933
}
