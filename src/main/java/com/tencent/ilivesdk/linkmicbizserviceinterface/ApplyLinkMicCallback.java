/*
 * Result of applyLinkMic: success, or the backend's return code and message.
 */
package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface ApplyLinkMicCallback {
    void onApplyLinkMicSuccess();
    void onApplyLinkMicError(int retCode, String errorMsg);
}
