package com.tencent.ilivesdk.chatroombizserviceinterface;

public class BaseChatSeatInfo {
    public Object voiceState;  // AnchorChatRoomLogic.java:448
    public SeatLayout seatLayout;  // AudienceChatRoomLogic.java:160
}
