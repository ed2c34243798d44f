package com.tencent.ilivesdk.linkmicbizserviceinterface;

/**
 * The backend's answer to opening or closing the link mic.
 */
public interface LinkMicSwitchCallback {
    void onOpenLinkMicSuccess();

    void onOpenLinkMicError(int errorCode, String msg);

    void onCloseLinkMicSuccess();

    void onCloseLinkMicError(int errorCode, String msg);
}
