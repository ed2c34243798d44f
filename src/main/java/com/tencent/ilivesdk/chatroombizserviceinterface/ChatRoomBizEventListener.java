/*
 * Receives chat room events: business events with their version, the result of entering the room,
 * and SEI data from each user.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

public interface ChatRoomBizEventListener {
    void onBizEvent(int eventID, ChatRoomBizInfo chatRoomBizInfo, long version);
    void onEnterRoom(long code, String msg);
    void onReceiveSei(String userId, byte[] data);
}
