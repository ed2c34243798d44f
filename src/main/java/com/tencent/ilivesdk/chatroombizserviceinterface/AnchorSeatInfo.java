package com.tencent.ilivesdk.chatroombizserviceinterface;

public class AnchorSeatInfo {
    public SeatLayout seatLayout;  // AnchorChatRoomLogic.java:128
    public Object voiceState;  // AnchorChatRoomLogic.java:209
    public Object chatUser;  // AudienceChatRoomLogic.java:182
}
