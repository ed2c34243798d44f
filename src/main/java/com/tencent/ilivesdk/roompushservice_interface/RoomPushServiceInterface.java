/*
 * Declares a service that creates receivers for room pushes and is told which room to follow
 * through setRoomInfo. It also exposes the heartbeat interval and push pacing settings.
 */
package com.tencent.ilivesdk.roompushservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.helper.MsgSpeed;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;

public interface RoomPushServiceInterface extends ServiceBaseInterface {
    PushReceiver createRoomPushReceiver();
    void doDebugPush(int cmd, byte[] buff, int bizSeq, long msgHead, MsgSpeed msgSpeed);
    long getHeartbeatInterval();
    void onPause();
    void setPushInterval(long frequency, long count);
    void setRoomInfo(int accNum, long roomUin, String roomlogicUuid);
    /**
     * Same as the overload above, with an ekey added; both name the room by accNum, room uin and
     * logic uuid.
     */
    void setRoomInfo(int accNum, long roomUin, String roomlogicUuid, String ekey);
}
