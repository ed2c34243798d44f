package com.tencent.ilivesdk.liveoverservice_interface.model;

public class LiveOverRsp {
    public Object liveTimeSecond;  // AnchorLiveMonitorLiveCaseImpl.java:182
    public Object watchCount;  // AudLiveOverModule.java:41
}
