/*
 * Keeps one recorded room in enterRoomInfo and a LiveInfo built from it, and turns enter and exit
 * calls into EnterRoom or LeaveRoom requests through send. The anchor path records the room, fills
 * in the anchor from app info, enters, and on success starts a PushStreamHeartController. The
 * audience path records the room through fetchLiveRoomInfo or notifyUserEnterRoom and then enters
 * it. anchorEnterSeq ties each success to the latest anchor call, so a late reply cannot start a
 * heartbeat after a newer entry or an exit.
 */
package com.tencent.ilivesdk.roomservice;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceAdapter;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.EnterRoomReq;
import com.tencent.trpcprotocol.ilive.iliveRoomDispatch.iliveRoomDispatch.nano.LeaveRoomReq;

/**
 * The room of a room session: the anchor enters the room that starting the live gave, the audience the room it
 * was sent to; both are members of the room with the room dispatch service (its EnterRoom and LeaveRoom over the
 * channel) while they are in it. The tree holds no room-info command, so a room's info is what entering names:
 * its ids and type, and for the anchor the anchor's own account.
 */
public class RoomService implements RoomServiceInterface {
    private static final String TAG = "RoomService";
    /** The room dispatch service, named like the other tRPC services of the SDK (server-service). */
    static final String ROOM_DISPATCH_CMD = "ilive-ilive_room_dispatch-ilive_room_dispatch";

    private final RoomServiceAdapter adapter;
    /**
     * keepRoom replaces this object for each new room, so a LiveInfo obtained earlier from
     * getLiveInfo keeps describing the previous room.
     */
    private LiveInfo liveInfo = new LiveInfo();
    /**
     * The room that every enter and leave acts on; while it is null, leave fails with "not in a
     * room".
     */
    private EnterRoomInfo enterRoomInfo;
    private PushStreamHeartController heartController;
    /**
     * Incremented by each anchorEnterRoom and anchorExitRoom; a success callback compares its
     * captured value against it to detect that it has been superseded.
     */
    private int anchorEnterSeq;

    public RoomService(RoomServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
        // Destroying the service stops the heartbeat but sends no LeaveRoom.
        stopHeart();
    }

    @Override
    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    @Override
    public EnterRoomInfo getEnterRoomInfo() {
        return enterRoomInfo;
    }

    @Override
    public void anchorEnterRoom(final EnterRoomInfo info, final EnterExitRoomCallback callback) {
        // The room is recorded before the request goes out, so getEnterRoomInfo names the new room
        // even if entering fails.
        keepRoom(info);
        AppGeneralInfoService app = adapter.getAppInfo();
        // These writes must follow keepRoom, because keepRoom creates a fresh LiveInfo that would
        // discard anchor fields set earlier.
        liveInfo.anchorInfo.uid = app.getUid();
        liveInfo.anchorInfo.businessUid = app.getBusinessUid();
        liveInfo.anchorInfo.initialClientType = app.getClientType();
        // Example: an enter takes seq 1, then an exit raises the counter to 2 before the reply
        // arrives; when entry 1 succeeds, 1 != 2, so no heartbeat starts, but callback.onSuccess
        // still fires.
        final int seq = ++anchorEnterSeq;
        enter(info, new EnterExitRoomCallback() {
            @Override
            public void onFail(int errCode, String errMsg) {
                callback.onFail(errCode, errMsg);
            }

            @Override
            public void onSuccess() {
                // a room whose stream the anchor pushes from outside keeps its media heartbeat
                if (seq == anchorEnterSeq) {
                    stopHeart();
                    heartController = new PushStreamHeartController(liveInfo, info, adapter);
                    heartController.startHeartbeat(info);
                }
                callback.onSuccess();
            }
        });
    }

    @Override
    public void anchorExitRoom(EnterExitRoomCallback callback) {
        // Invalidates any pending anchor entry, so its success cannot start a heartbeat after this
        // exit.
        anchorEnterSeq++;
        stopHeart();
        leave(callback);
    }

    @Override
    public void fetchLiveRoomInfo(EnterRoomInfo info, EnterExitRoomCallback callback) {
        // Sends nothing: a null info or a room id of 0 counts as no room; otherwise the room is
        // recorded and success is reported at once.
        if (info == null || info.roomId == 0) {
            callback.onFail(-1, "no room");
            return;
        }
        keepRoom(info);
        callback.onSuccess();
    }

    @Override
    public void notifyUserEnterRoom(EnterRoomInfo info, EnterExitRoomCallback callback) {
        // A new info replaces the recorded room; passing null, or the info already recorded,
        // re-enters the recorded room without resetting LiveInfo.
        if (info != null && info != enterRoomInfo) keepRoom(info);
        if (enterRoomInfo == null) {
            if (callback != null) callback.onFail(-1, "no room");
            return;
        }
        enter(enterRoomInfo, callback);
    }

    @Override
    public void watchExitRoom(EnterExitRoomCallback callback) {
        leave(callback);
    }

    private void keepRoom(EnterRoomInfo info) {
        enterRoomInfo = info;
        liveInfo = new LiveInfo();
        liveInfo.roomInfo.roomId = info.roomId;
        if (info.programId != null) liveInfo.roomInfo.programId = info.programId;
        liveInfo.roomInfo.roomType = info.roomType;
    }

    private void enter(EnterRoomInfo info, EnterExitRoomCallback callback) {
        EnterRoomReq req = new EnterRoomReq();
        req.roomId = info.roomId;
        if (info.machine != null) req.machineCode = info.machine;
        adapter.getLogger().i(TAG, "enter room " + info.roomId);
        send("EnterRoom", MessageNano.toByteArray(req), callback);
    }

    private void leave(EnterExitRoomCallback callback) {
        // Unlike send, this path calls callback without a null check, so both exit calls need a
        // non-null callback.
        if (enterRoomInfo == null) {
            callback.onFail(-1, "not in a room");
            return;
        }
        LeaveRoomReq req = new LeaveRoomReq();
        req.roomId = enterRoomInfo.roomId;
        adapter.getLogger().i(TAG, "leave room " + req.roomId);
        send("LeaveRoom", MessageNano.toByteArray(req), callback);
    }

    private void send(String method, byte[] body, final EnterExitRoomCallback callback) {
        // Both requests go to the one dispatch service and differ only by method name; the reply
        // body is never read, so any reply counts as success.
        adapter.getChannel().sendWithTRpc(ROOM_DISPATCH_CMD, method, body, new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int errCode, String errorMsg) {
                adapter.getLogger().e(TAG, "room request failed " + errCode + " " + errorMsg);
                if (callback != null) callback.onFail(errCode, errorMsg);
            }

            @Override
            public void onRecv(byte[] data) {
                if (callback != null) callback.onSuccess();
            }
        });
    }

    private void stopHeart() {
        if (heartController != null) {
            heartController.cancelHeart();
            heartController = null;
        }
    }
}
