package com.tencent.ilivesdk.supervisionservice_interface.model;

public class RoomAdminList {
    public Object max;  // RoomAdminImpl.java:261
    public Object isAnchorInRoom;  // RoomAdminImpl.java:262
    public Object adminInfoList;  // RoomAdminImpl.java:265
}
