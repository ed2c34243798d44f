package com.tencent.ilivesdk.roomlikeservice_interface;

public interface GetRoomlikeInfoCallback {
}
