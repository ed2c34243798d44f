package com.tencent.ilivesdk.roomsatequeryservice;

import com.tencent.ilivesdk.roomsatequeryserviceinterface.RoomSateQueryServiceAdapter;

public class RoomSateQueryService {
    public Object setAdapter(RoomSateQueryServiceAdapter arg0) { return null; }  // RoomStateQueryServiceBuilder.java:19
}
