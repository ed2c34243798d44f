/*
 * Declares two paths into a room. The anchor enters and exits, while the audience records a room
 * with fetchLiveRoomInfo, then enters and leaves it with notifyUserEnterRoom and watchExitRoom.
 * getLiveInfo and getEnterRoomInfo read back what was kept.
 */
package com.tencent.ilivesdk.roomservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;

/**
 * Enters and leaves a room with the live backend, and keeps what it answered.
 */
public interface RoomServiceInterface extends ServiceBaseInterface {
    LiveInfo getLiveInfo();

    EnterRoomInfo getEnterRoomInfo();

    void anchorEnterRoom(EnterRoomInfo enterRoomInfo, EnterExitRoomCallback callback);

    void anchorExitRoom(EnterExitRoomCallback callback);

    void fetchLiveRoomInfo(EnterRoomInfo enterRoomInfo, EnterExitRoomCallback callback);

    void notifyUserEnterRoom(EnterRoomInfo enterRoomInfo, EnterExitRoomCallback callback);

    void watchExitRoom(EnterExitRoomCallback callback);
}
