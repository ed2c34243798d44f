package com.tencent.ilivesdk.roomsatequeryserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface RoomSateQueryServiceInterface extends ServiceBaseInterface {
    Object getRoomSate(Request arg0, CallBack arg1);  // RoomStateModule.java:143
}
