package com.tencent.falco.base.libapi.channel.helper;

public class MsgSpeed {
    public static final int NON_CONST = 0;  // RoomPushMgr.java:288
    public static final int CONST = 0;  // RoomPushMgr.java:311
}
