package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface BaseLinkMicSwitchCallback {
    void onCloseLinkMicError(int errorCode, String msg);
    void onCloseLinkMicSuccess();
}
