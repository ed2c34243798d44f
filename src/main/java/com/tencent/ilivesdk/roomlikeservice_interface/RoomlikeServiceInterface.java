package com.tencent.ilivesdk.roomlikeservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.roomlikeservice_interface.Model.RoomlikeInfoReq;

public interface RoomlikeServiceInterface extends ServiceBaseInterface {
    void getRoomlikeInfo(RoomlikeInfoReq roomlikeInfoReq, GetRoomlikeInfoCallback callback);
    void init(RoomlikeServiceAdapter serviceAdapter);
    void setReceiveLikeListener(ReceiveLikeListener listener);
}
