/*
 * Delivers a chat room info query: the room's business info, or an error code and message.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

public interface GetChatRoomInfoCallback {
    void onFail(int code, String errorMsg);
    void onSuccess(ChatRoomBizInfo chatRoomBizInfo);
}
