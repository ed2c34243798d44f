package com.tencent.ilivesdk.roomlikeservice_interface;

public interface GetRoomlikeInfoCallback {
    void onFailure(boolean arg0, int arg1, String arg2);  // RoomlikeService.java:69
}
