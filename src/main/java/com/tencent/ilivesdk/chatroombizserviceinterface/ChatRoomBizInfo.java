/*
 * Plain data holder for one snapshot of a chat room: its id, state, type, apply count, size,
 * anchor seat, audience seats and extension users, with a toString for logging.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

import java.util.List;

public class ChatRoomBizInfo {
    public String chatId;

    public int chatRoomState;
    public int chatRoomType;
    public int applyNum;
    public int width;
    public int height;

    public AnchorSeatInfo anchorSeatInfo;
    public List<AudienceSeatInfo> audienceSeatList;
    public List<ChatUser> extensionList;

    /**
     * Strings are quoted, and the seat and list fields print through their own toString; a null
     * field prints as null instead of failing.
     */
    @Override
    public String toString() {
        return "ChatRoomBizInfo{" +
                "chatId='" + chatId + '\'' +
                ", chatRoomState=" + chatRoomState +
                ", chatRoomType=" + chatRoomType +
                ", applyNum=" + applyNum +
                ", width=" + width +
                ", height=" + height +
                ", anchorSeatInfo=" + anchorSeatInfo +
                ", audienceSeatList=" + audienceSeatList +
                ", extensionList=" + extensionList +
                '}';
    }
}
