package com.tencent.ilivesdk.chatroombizserviceinterface;

public class SeatLayout {
    public Object width;  // AnchorChatRoomModule.java:302
    public Object height;  // AnchorChatRoomModule.java:303
    public Object x;  // AnchorChatRoomModule.java:304
    public Object y;  // AnchorChatRoomModule.java:305
}
