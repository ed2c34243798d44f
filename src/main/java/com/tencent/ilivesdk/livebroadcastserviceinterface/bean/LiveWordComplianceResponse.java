package com.tencent.ilivesdk.livebroadcastserviceinterface.bean;

public class LiveWordComplianceResponse {
    public Object hasCompliance;  // LiveBroadcastService.java:78
    public Object msg;  // LiveBroadcastService.java:79
}
