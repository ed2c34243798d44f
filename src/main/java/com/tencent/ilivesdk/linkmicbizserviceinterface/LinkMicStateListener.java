package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface LinkMicStateListener {
    void onStateChange(boolean result, LinkMicChangePushInfo changePushInfo);
}
