package com.tencent.ilivesdk.supervisionservice_interface.model;

public class RoomAdminInfo {
    public SpvSimpleUserInfo userInfo;  // RoomAdminImpl.java:303
    public Object isInRoom;  // RoomAdminImpl.java:304
}
