package com.tencent.ilivesdk.basemediaservice.logic;

public class NetworkStateMgr {
    public void initNetworkNotify() {}  // TRTCRoomCtrlService.java:193
    public void unInit() {}  // TRTCRoomCtrlService.java:514
}
