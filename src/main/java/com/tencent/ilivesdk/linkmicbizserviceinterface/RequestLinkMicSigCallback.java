package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface RequestLinkMicSigCallback {
    void onFail(int arg0, String arg1);  // LinkMicBizService.java:699
}
