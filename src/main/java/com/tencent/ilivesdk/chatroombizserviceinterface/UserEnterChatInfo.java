package com.tencent.ilivesdk.chatroombizserviceinterface;

public class UserEnterChatInfo {
    public Object sig;  // AudienceChatRoomLogic.java:406
    public Object streamId;  // AudienceChatRoomLogic.java:407
}
