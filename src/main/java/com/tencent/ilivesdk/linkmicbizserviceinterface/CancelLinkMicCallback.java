/*
 * Result of cancelLinkMic: success, or a return code and message.
 */
package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface CancelLinkMicCallback {
    void onCancelLinkMicSuccess();
    void onCancelLinkMicError(int retCode, String errorMsg);
}
