package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface ApplyLinkMicCallback {
    void onApplyLinkMicSuccess();  // LinkMicBizService.java:318
    void onApplyLinkMicError(int arg0, String arg1);  // LinkMicBizService.java:324
}
