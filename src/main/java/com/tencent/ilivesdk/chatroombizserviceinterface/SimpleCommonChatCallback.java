package com.tencent.ilivesdk.chatroombizserviceinterface;

/**
 * A chat room callback for callers that only act on success: a failure is ignored.
 */
public abstract class SimpleCommonChatCallback implements CommonChatCallback {
    @Override
    public void onFail(int errCode, String errMsg) {
    }
}
