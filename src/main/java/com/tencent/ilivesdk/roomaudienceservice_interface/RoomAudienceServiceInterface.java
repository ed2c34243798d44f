package com.tencent.ilivesdk.roomaudienceservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface RoomAudienceServiceInterface extends ServiceBaseInterface {
    void init(RoomAudienceServiceAdapter adapter);
    void onEnterRoom();
    void queryRankUserList(long authorUid, long roomId, ICallback callback);
    void queryRankUserList(long authorUid, long roomId, String extraInfo, ICallback callback);
    void queryUserList(long subRoomId, int index, ICallback callback);
    void registerUserChangeEvent(RoomAudienceServiceInterface.IUserEvent event);
}
