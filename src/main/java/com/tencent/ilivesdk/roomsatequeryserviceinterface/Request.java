package com.tencent.ilivesdk.roomsatequeryserviceinterface;

public class Request {
    public Long uid;  // RoomStateModule.java:142
}
