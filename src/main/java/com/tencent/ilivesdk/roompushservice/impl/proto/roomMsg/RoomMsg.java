package com.tencent.ilivesdk.roompushservice.impl.proto.roomMsg;

public class RoomMsg {
}
