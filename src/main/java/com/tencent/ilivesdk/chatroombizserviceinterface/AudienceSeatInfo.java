package com.tencent.ilivesdk.chatroombizserviceinterface;

public class AudienceSeatInfo {
    public Object chatUser;  // BaseChatRoomLogic.java:277
    public Object audienceState;  // AudienceChatRoomLogic.java:87
    public String kickReason;  // AudienceChatRoomLogic.java:119
    public boolean voiceState;  // AudienceChatRoomLogic.java:280
    public SeatLayout seatLayout;  // AnchorChatRoomModule.java:289
    public Object seatId;  // AnchorChatRoomModule.java:294
    public Object chatMode;  // AnchorChatRoomModule.java:300
}
