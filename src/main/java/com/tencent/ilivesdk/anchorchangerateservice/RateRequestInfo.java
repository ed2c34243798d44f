package com.tencent.ilivesdk.anchorchangerateservice;

public class RateRequestInfo {
    public long roomId;  // AnchorChangeVideoRateService.java:55
    public long anchorId;  // AnchorChangeVideoRateService.java:54
}
