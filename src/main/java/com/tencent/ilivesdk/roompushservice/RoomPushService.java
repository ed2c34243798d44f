/*
 * A thin room-push service that forwards every call to one RoomPushMgr, which the constructor
 * creates and initialises with the adapter. setRoomInfo tells the manager a new room has started,
 * and createRoomPushReceiver hands out receivers bound to that same manager. onDestroy
 * uninitialises the manager.
 */
package com.tencent.ilivesdk.roompushservice;

import android.content.Context;

import com.tencent.falco.base.libapi.channel.helper.MsgSpeed;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.ilivesdk.roompushservice.impl.RoomPushMgr;
import com.tencent.ilivesdk.roompushservice.impl.RoomPushReceiverImpl;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceAdapter;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;

public class RoomPushService implements RoomPushServiceInterface {

    private final RoomPushServiceAdapter roomPushServiceAdapter;
    private final RoomPushMgr roomPushMgr;

    public RoomPushService (RoomPushServiceAdapter adapter){
        roomPushServiceAdapter = adapter;
        roomPushMgr = new RoomPushMgr();
        roomPushMgr.init(adapter);
    }

    @Override
    public void setRoomInfo(int accNum, long roomUin, String roomlogicUuid) {
        // Delegates to the four-argument form with an empty ekey.
        setRoomInfo(accNum, roomUin, roomlogicUuid, "");
    }

    @Override
    public void setRoomInfo(int accNum, long roomUin, String roomlogicUuid, String ekey) {
        roomPushMgr.runWithNewRoom(accNum,roomUin,roomlogicUuid,ekey);
    }

    @Override
    public PushReceiver createRoomPushReceiver() {
        // Each call creates a new receiver that shares the one manager, and this service keeps no
        // reference to it.
        return new RoomPushReceiverImpl(roomPushMgr,roomPushServiceAdapter);
    }

    @Override
    public void setPushInterval(long frequency, long count) {
        roomPushMgr.setPushInterval(frequency,count);
    }

    @Override
    public long getHeartbeatInterval() {
        return roomPushMgr.getHeartbeatInterval();
    }

    @Override
    public void doDebugPush(int cmd, byte[] buff, int bizSeq, long msgHead, MsgSpeed msgSpeed) {
        roomPushMgr.doDebugPush(cmd,buff,bizSeq,msgHead,msgSpeed);
    }

    @Override
    public void onPause() {
        roomPushMgr.onPause();
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public void onDestroy() {
        // Only the manager is released here. Receivers created earlier are not touched by this
        // method.
        roomPushMgr.unInit();
    }

}
