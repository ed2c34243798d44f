package com.tencent.falco.base.libapi.channel.helper;

public class MsgExtInfo {
    public int msgType;  // RoomPushMgr.java:524
    public int msgSpeed;  // RoomPushMgr.java:525
    public int msgUid;  // RoomPushMgr.java:526
}
