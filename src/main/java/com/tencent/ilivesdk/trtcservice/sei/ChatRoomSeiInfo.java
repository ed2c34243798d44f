/*
 * Plain holder for one parsed chat-room SEI message.
 */
package com.tencent.ilivesdk.trtcservice.sei;

/**
 * 直播间消息SEI内容
 */

public class ChatRoomSeiInfo {
    public long     volume;
    public String   subType;
    public String   userId;
}
