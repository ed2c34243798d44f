/*
 * Drives the anchor side of a room. Entering marks the room as an anchor room and asks the room
 * service to enter as anchor. On success it fires the enter event, reports to the caller, records
 * report fields and gives the push service the room. Exiting fires the exit event before the
 * request, so observers hear it even if leaving later fails.
 */
package com.tencent.ilive.minisdk;

import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.ilive.minicore.RoomSession;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomInfo;

public class AnchorRoomSession extends RoomSession {

    public AnchorRoomSession(long roomId) {
        super(roomId, true);
    }

    /**
     * Writes common report fields only when the service, its live info, the room info and the
     * status service all exist. Any missing piece skips the whole step.
     */
    private void setRoomReportData(RoomServiceInterface roomService) {

        RoomStatusInterface roomStatus = getService(RoomStatusInterface.class);

        if (roomService != null && roomService.getLiveInfo() != null && roomService.getLiveInfo().roomInfo != null && roomStatus != null) {
            LiveRoomInfo liveRoomInfo = roomService.getLiveInfo().roomInfo;
            roomStatus.putRoomCommonInfo("reportScene", "startLive");

            roomStatus.putRoomCommonInfo("roomId", String.valueOf(liveRoomInfo.roomId) );
            roomStatus.putRoomCommonInfo("programId", liveRoomInfo.programId);
        }
    }

    @Override
    public void enterRoom(final EnterRoomInfo enterRoomInfo, final EnterExitRoomCallback enterCallback) {
        // Set before the request, so the anchor state applies even if entering fails.
        setRoomState(true);
        final RoomServiceInterface roomService = getService(RoomServiceInterface.class);

        roomService.anchorEnterRoom(enterRoomInfo, new EnterExitRoomCallback() {
            @Override
            public void onSuccess() {
                // Observers hear the enter event first, then the caller's onSuccess runs, and only
                // after that are report data and push info set.
                onEnterRoomLifeCycle();

                if (enterCallback != null) {
                    enterCallback.onSuccess();
                }
                setRoomReportData(roomService);

                RoomPushServiceInterface pushServiceInterface = getService(RoomPushServiceInterface.class);
                // Push setup uses the fields of the request, not those of the server's reply.
                pushServiceInterface.setRoomInfo(enterRoomInfo.roomType, enterRoomInfo.roomId, enterRoomInfo.slideChannelId);
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                if (enterCallback != null) {
                    enterCallback.onFail(errCode, errInfo);
                }
            }
        });
    }

    @Override
    public void exitRoom(final EnterExitRoomCallback exitCallback) {
        // Fires before the request, so it is sent whether or not the exit call succeeds.
        onExitRoomLifeCycle();
        RoomServiceInterface roomServiceInterface = getService(RoomServiceInterface.class);
        roomServiceInterface.anchorExitRoom(new EnterExitRoomCallback() {
            @Override
            public void onSuccess() {

                if (exitCallback != null) {
                    exitCallback.onSuccess();
                }
            }

            @Override
            public void onFail(int errCode, String errInfo) {

                if (exitCallback != null) {
                    exitCallback.onFail(errCode, errInfo);
                }
            }
        });
    }
}
