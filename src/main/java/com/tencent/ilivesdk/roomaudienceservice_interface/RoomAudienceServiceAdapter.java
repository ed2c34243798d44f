package com.tencent.ilivesdk.roomaudienceservice_interface;

public interface RoomAudienceServiceAdapter {
}
