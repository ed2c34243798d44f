package com.tencent.ilivesdk.anchorchangerateservice;

public class RateInfo {
    public Object bitrate;  // AnchorChangeVideoRateService.java:81
    public Object level;  // AnchorChangeVideoRateService.java:82
    public String name;  // AnchorChangeVideoRateService.java:83
    public Object width;  // AnchorChangeVideoRateModule.java:491
}
