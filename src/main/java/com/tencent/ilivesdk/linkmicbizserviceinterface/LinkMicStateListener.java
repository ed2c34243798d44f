package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface LinkMicStateListener {
    void onStateChange(boolean result, LinkMicChangePushInfo changePushInfo);
    static final Object LinkMicEventType = null;  // LinkMicBizService.java:504
    static final Object LinkMicVideoType = null;  // LinkMicBizService.java:600
    static final Object LinkMicPushType = null;  // LinkMicBizService.java:603
}
