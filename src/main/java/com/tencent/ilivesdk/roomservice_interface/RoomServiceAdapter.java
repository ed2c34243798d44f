package com.tencent.ilivesdk.roomservice_interface;

public interface RoomServiceAdapter {
}
