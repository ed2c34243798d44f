package com.tencent.ilivesdk.linkmicbizserviceinterface;

public class LinkMicLinkingState {
    public static final LinkMicLinkingState UNLINKING = null;  // LinkMicBizService.java:63
    public static final LinkMicLinkingState LINGKING = null;  // LinkMicBizService.java:171
}
