package com.tencent.ilivesdk.liveoverservice_interface.model;

public class LiveOverReq {
    public long roomId;  // AnchorLiveMonitorLiveCaseImpl.java:174
    public boolean isAnchor;  // AnchorLiveMonitorLiveCaseImpl.java:175
}
