package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface ApplyLinkMicCallback {
    void onApplyLinkMicSuccess();
    void onApplyLinkMicError(int arg0, String arg1);
}
