package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface CancelLinkMicCallback {
    void onCancelLinkMicSuccess();
    void onCancelLinkMicError(int arg0, String arg1);
}
