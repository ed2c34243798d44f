package com.tencent.ilivesdk.roomaudienceservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

import java.util.List;

/**
 * The room's viewers: the paged list, the gift rank, and the enter/exit and rank pushes once the room is entered.
 */
public interface RoomAudienceServiceInterface extends ServiceBaseInterface {
    void init(RoomAudienceServiceAdapter adapter);

    void onEnterRoom();

    void queryRankUserList(long authorUid, long roomId, ICallback callback);

    void queryRankUserList(long authorUid, long roomId, String extraInfo, ICallback callback);

    void queryUserList(long subRoomId, int index, ICallback callback);

    void registerUserChangeEvent(IUserEvent event);

    interface IUserEvent {
        void userEnter(long roomId, UserServer user, int userNum);

        void userExit(long roomId, UserServer user, int userNum);

        void userRankChanged(List<UserServer> rankUsers);
    }
}
