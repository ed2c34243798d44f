/*
 * Drives the audience side of a room. Entering starts two independent requests. One fetches the
 * room's live info, and its result decides success for the caller. The other reports that the user
 * entered, and its result is only logged. Once the info arrives, video state messages are switched
 * on, observers hear the enter event, the caller is told, report fields are recorded, and the push
 * and codec capability services are set up. Exiting switches video messages off and fires the exit
 * event before asking the room service to leave.
 */
package com.tencent.ilive.minisdk;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.ilive.minicore.RoomSession;
import com.tencent.ilivesdk.avplayerservice_interface.push.VideoStateMsgServiceInterface;
import com.tencent.ilivesdk.playercodeccapabilityservice_interface.PlayerCodecCapabilityServiceInterface;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;

public class AudRoomSession extends RoomSession {

    private static final String TAG = "AudRoomSession";

    public AudRoomSession(long roomId) {
        super(roomId, false);
    }

    /**
     * Fills common report fields from the fetched live info, including anchor details. It is
     * skipped entirely if the service, its live info, its room info or the status service is
     * missing. roomMode is written as "0" in every case.
     */
    private void setRoomReportData(RoomServiceInterface roomService) {

        RoomStatusInterface roomStatus = getService(RoomStatusInterface.class);
        if (roomService != null && roomService.getLiveInfo() != null && roomService.getLiveInfo().roomInfo != null && roomStatus != null) {

            // Marks reports as coming from a viewer, unlike the anchor's "startLive" scene.
            roomStatus.putRoomCommonInfo("reportScene", "audInRoom");

            LiveInfo liveInfo = roomService.getLiveInfo();
            //设置上报时的通用参数
            roomStatus.putRoomCommonInfo("AnchorClientType", String.valueOf(liveInfo.anchorInfo.initialClientType));
            roomStatus.putRoomCommonInfo("anchor", String.valueOf(liveInfo.anchorInfo.uid));
            roomStatus.putRoomCommonInfo("explicitId", String.valueOf(liveInfo.anchorInfo.explicitId));
            roomStatus.putRoomCommonInfo("roomId", String.valueOf(liveInfo.roomInfo.roomId));
            roomStatus.putRoomCommonInfo("programId", liveInfo.roomInfo.programId);
            roomStatus.putRoomCommonInfo("roomType", String.valueOf(liveInfo.roomInfo.roomType));
            roomStatus.putRoomCommonInfo("roomMode", "0");
        }
    }

    /**
     * A missing service makes this a no-op.
     */
    private void setVideoMsgStatus(boolean enable) {
        VideoStateMsgServiceInterface videoStateMsgServiceInterface = getService(VideoStateMsgServiceInterface.class);
        if (videoStateMsgServiceInterface != null) {
            videoStateMsgServiceInterface.setMsgReceiverStatus(enable);
        }
    }

    @Override
    public void enterRoom(final EnterRoomInfo enterRoomInfo, final EnterExitRoomCallback callback) {
        // The two calls are not chained. The notification goes out without waiting for the fetch,
        // and its outcome never reaches the caller's callback.
        fetchLiveRoomInfo(enterRoomInfo, callback);
        notifyUserEnterRoom(enterRoomInfo, new EnterExitRoomCallback() {
            @Override
            public void onSuccess() {

                LogInterface logInterface = getService(LogInterface.class);
                if (logInterface != null) {
                    logInterface.d(TAG, "notifyUserEnterRoom success");
                }
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                LogInterface logInterface = getService(LogInterface.class);
                if (logInterface != null) {
                    logInterface.e(TAG, "notifyUserEnterRoom fail:" + errCode + ", errMsg:" + errInfo);
                }
            }
        });
    }

    @Override
    public void exitRoom(final EnterExitRoomCallback exitCallback) {

        // Video messages stop and observers hear the exit event before the request, so both happen
        // even if leaving fails.
        setVideoMsgStatus(false);

        onExitRoomLifeCycle();
        RoomServiceInterface roomServiceInterface = getService(RoomServiceInterface.class);
        roomServiceInterface.watchExitRoom(new EnterExitRoomCallback() {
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

    /**
     * Sets the audience room state first. When no room service exists, it returns without ever
     * calling enterCallback.
     */
    public void fetchLiveRoomInfo(final EnterRoomInfo enterRoomInfo, final EnterExitRoomCallback enterCallback) {
        setRoomState(false);

        final RoomServiceInterface roomService = getService(RoomServiceInterface.class);
        if (roomService != null) {
            roomService.fetchLiveRoomInfo(enterRoomInfo, new EnterExitRoomCallback() {
                @Override
                public void onSuccess() {
                    //开启视频状态消息接收
                    setVideoMsgStatus(true);

                    // On success the order is: video messages on, enter event, caller callback,
                    // report data, then push and codec setup.
                    onEnterRoomLifeCycle();

                    if (enterCallback != null) {
                        enterCallback.onSuccess();
                    }

                    setRoomReportData(roomService);

                    // Entries from the lite SDK skip push setup. Otherwise the push service gets
                    // the room type, id, slide channel and program id from the request.
                    if (!enterRoomInfo.isLiteSdk) {
                        RoomPushServiceInterface pushServiceInterface = getService(RoomPushServiceInterface.class);
                        pushServiceInterface.setRoomInfo(enterRoomInfo.roomType, enterRoomInfo.roomId, enterRoomInfo.slideChannelId, enterRoomInfo.programId);
                    }

                    // A codec capability request follows each successful fetch.
                    getService(PlayerCodecCapabilityServiceInterface.class).sendCapabilityRequest();
                }

                @Override
                public void onFail(int errCode, String errInfo) {
                    if (enterCallback != null) {
                        enterCallback.onFail(errCode, errInfo);
                    }
                }
            });
        }
    }

    /**
     * Does nothing, and never calls callback, when the room service is missing.
     */
    public void notifyUserEnterRoom(EnterRoomInfo reqRoomInfo,
                                    EnterExitRoomCallback callback) {
        RoomServiceInterface roomService = getService(RoomServiceInterface.class);
        if (roomService != null) {
            roomService.notifyUserEnterRoom(reqRoomInfo, callback);
        }
    }
}
