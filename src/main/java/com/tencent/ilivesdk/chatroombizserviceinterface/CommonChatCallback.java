/*
 * Reports how a chat room request ended: failure with a code and message, or plain success.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

public interface CommonChatCallback {
    void onFail(int i, String s);
    void onSuccess();
}
