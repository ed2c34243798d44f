package com.tencent.ilivesdk.roomsatequeryserviceinterface;

public class StateCategory {
    public static final Object VALUE_ACCOMPANY_ONLINE = null;  // RoomStateModule.java:63
    public boolean accompany;  // RoomStateModule.java:90
}
