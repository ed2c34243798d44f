package com.tencent.ilivesdk.roomlikeservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.roomlikeservice_interface.Model.RoomlikeInfo;
import com.tencent.ilivesdk.roomlikeservice_interface.Model.RoomlikeInfoReq;

/**
 * The likes of a room: its total on request, each pushed total, and a sign when likes burst.
 */
public interface RoomlikeServiceInterface extends ServiceBaseInterface {
    void getRoomlikeInfo(RoomlikeInfoReq roomlikeInfoReq, GetRoomlikeInfoCallback callback);

    void init(RoomlikeServiceAdapter serviceAdapter);

    void setReceiveLikeListener(ReceiveLikeListener listener);

    interface ReceiveLikeListener {
        /** A pushed like total of the room. */
        void onReceive(RoomlikeInfo roomlikeInfo);

        /** Likes rose by 150 or more within one check (2 s). */
        void special();
    }
}
