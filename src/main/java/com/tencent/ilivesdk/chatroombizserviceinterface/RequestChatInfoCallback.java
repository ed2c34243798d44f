/*
 * Delivers the user's chat entry info, or an error code and message.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

public interface RequestChatInfoCallback {
    void onFail(int errCode, String errMsg);
    void onSuccess(UserEnterChatInfo chatInfo);
}
