package com.tencent.ilivesdk.linkmicbizserviceinterface;

public class LinkMicUserNative {
    public Long uid;  // LinkMicBizService.java:120
    public long startLinkTime;  // LinkMicBizService.java:121
    public long roomid;  // LinkMicBizService.java:623
    public Object userType;  // LinkMicBizService.java:624
    public int muteType;  // LinkMicBizService.java:630
    public Object mediaType;  // PushPbDataConvertUtils.java:128
}
