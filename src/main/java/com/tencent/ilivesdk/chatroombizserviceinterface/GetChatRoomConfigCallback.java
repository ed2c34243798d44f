/*
 * Result of an async config read: onSuccess gets the open flag, onFail gets a code and message.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

public interface GetChatRoomConfigCallback {
    void onSuccess(boolean isOpen);

    void onFail(int code, String msg);
}
