package com.tencent.ilivesdk.roomcomponenthiderservice_interface;

public interface RoomComponentHiderServiceAdapter {
}
