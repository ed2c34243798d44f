package com.tencent.ilivesdk.linkmicbizserviceinterface;

/**
 * A switch callback for closing: the open answers are not heard.
 */
public abstract class BaseLinkMicSwitchCallback implements LinkMicSwitchCallback {
    @Override
    public void onOpenLinkMicSuccess() {
    }

    @Override
    public void onOpenLinkMicError(int errorCode, String msg) {
    }
}
