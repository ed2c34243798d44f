package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface CancelLinkMicCallback {
    void onCancelLinkMicSuccess();  // LinkMicBizService.java:341
    void onCancelLinkMicError(int arg0, String arg1);  // LinkMicBizService.java:347
}
