package com.tencent.ilivesdk.roomlikeservice_interface;

import com.tencent.ilivesdk.roomlikeservice_interface.Model.RoomlikeInfo;

/**
 * The answer to a room's like count request.
 */
public interface GetRoomlikeInfoCallback {
    void onSuccess(RoomlikeInfo roomlikeInfo);

    void onFailure(boolean isTimeout, int errCode, String errMsg);
}
