package com.tencent.ilivesdk.linkmicbizserviceinterface;

public class LinkMicOpenState {
    public static final LinkMicOpenState UNOPEN = null;  // LinkMicBizService.java:61
    public static final LinkMicOpenState OPENING = null;  // LinkMicBizService.java:265
    public Object ordinal() { return null; }  // LinkMicBizService.java:651
}
