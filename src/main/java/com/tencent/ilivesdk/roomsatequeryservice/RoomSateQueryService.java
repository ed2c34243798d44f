package com.tencent.ilivesdk.roomsatequeryservice;

public class RoomSateQueryService {
}
