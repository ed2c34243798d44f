/*
 * Reports one chat room request: either an error code and message, or the chat room id.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

public interface ChatRoomParamCallback {
    void onFail(int i, String s);
    void onSuccess(String chatRoomId);
}
