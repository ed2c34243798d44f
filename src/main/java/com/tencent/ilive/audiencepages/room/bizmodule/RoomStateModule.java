/*
 * Keeps the room's accompany-watch flag, RoomState.isAccompanyVideo, in step with the anchor's
 * state. On room entry it asks the state query service once, using the anchor's uid, and then
 * registers a push receiver for later changes. Both paths write the flag before they post an
 * AccompanyWatchStateEvent. The event's fromPush field tells listeners which path produced it.
 * Only the push path skips unchanged states and shows a toast.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.audiencepages.room.events.AccompanyWatchStateEvent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.datamodel.RoomState;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.CallBack;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.Request;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.RoomSateQueryServiceInterface;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.StateCategory;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomStateModule extends RoomBizModule {
    public RoomStateModule() {
    }

    public long getAnchorUid() {
        return getRoomBizContext().getAnchorInfo().uid;
    }

    public LogInterface getLogInterface() {
        return getRoomEngine().getService(LogInterface.class);
    }

    public PushReceiver getPushReceiver() {
        return getRoomEngine().getService(RoomPushServiceInterface.class).createRoomPushReceiver();
    }

    public RoomState getRoomState() {
        return getRoomBizContext().getRoomState();
    }

    public RoomSateQueryServiceInterface getRoomStateService() {
        return getRoomEngine().getService(RoomSateQueryServiceInterface.class);
    }

    public ToastInterface getToastInterface() {
        return getRoomEngine().getService(ToastInterface.class);
    }

    /**
     * Decodes the payload with the platform default charset and reads the integer "Status". Any
     * value other than VALUE_ACCOMPANY_ONLINE counts as leaving the mode. A missing key or a body
     * that is not JSON throws JSONException, which is caught here, so the flag keeps its old
     * value.
     */
    public void handlePushResult(byte[] content) {
        String strContent = new String(content);
        try {
            JSONObject json = new JSONObject(strContent);
            int accompanyState = json.getInt("Status");
            if (accompanyState == StateCategory.VALUE_ACCOMPANY_ONLINE) {
                // Repeated pushes with the same state return here, so each real change gives
                // listeners one event and the user one toast.
                if (getRoomState().isAccompanyVideo) {
                    return;
                }

                // The flag is written before the event is posted, so listeners that read RoomState
                // already see the new value.
                markRoomState(true);
                noticeAccompanyEvent(true, true);
                showToast(true);
            } else {
                if (!getRoomState().isAccompanyVideo) {
                    return;
                }

                markRoomState(false);
                noticeAccompanyEvent(false, true);
                showToast(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the push path, this writes the flag and posts the event even when the value has not
     * changed. It shows no toast and marks the event fromPush false.
     */
    public void handleQueryResult(StateCategory category) {
        boolean isAccompanyVideo = category.accompany == StateCategory.VALUE_ACCOMPANY_ONLINE;
        markRoomState(isAccompanyVideo);
        if (isAccompanyVideo) {
            noticeAccompanyEvent(true, false);
        } else {
            noticeAccompanyEvent(false, false);
        }
    }

    /**
     * Each call creates a fresh receiver. The callback ignores its int argument and the extension
     * info, and passes only the raw bytes on.
     */
    public void initPush() {
        PushReceiver pushReceiver = getPushReceiver();
        pushReceiver.init(20, new PushCallback() {
            @Override
            public void onRecv(int i, byte[] content, MsgExtInfo msgExtInfo) {
                handlePushResult(content);
            }
        });
    }

    public void markRoomState(boolean isAccompanyVideo) {
        RoomState roomState = getRoomState();
        roomState.isAccompanyVideo = isAccompanyVideo;
    }

    public void noticeAccompanyEvent(boolean inBiz, boolean fromPush) {
        AccompanyWatchStateEvent accompanyWatchStateEvent = new AccompanyWatchStateEvent();
        accompanyWatchStateEvent.inBiz = inBiz;
        accompanyWatchStateEvent.fromPush = fromPush;
        getEvent().post(accompanyWatchStateEvent);

        getLogInterface().d("RoomStateModule", "noticeAccompanyEvent " + accompanyWatchStateEvent.toString());
    }

    /**
     * Starts both the query and the push registration whatever the success flag says.
     */
    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);

        queryAccompanyWatchState();
        initPush();
    }

    /**
     * The request carries only the anchor's uid. A result goes to handleQueryResult, while onError
     * leaves the flag untouched.
     */
    public void queryAccompanyWatchState() {
        RoomSateQueryServiceInterface roomSateQueryServiceInterface = getRoomStateService();
        Request request = new Request();
        request.uid = getAnchorUid();
        roomSateQueryServiceInterface.getRoomSate(request, new CallBack() {
            @Override
            public void onResult(StateCategory stateCategory) {
                handleQueryResult(stateCategory);

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * The same duration argument is used for both messages. They tell the viewer that the anchor
     * is about to enter or leave accompany-watch mode.
     */
    public void showToast(boolean isAccompanyVideo) {
        if (isAccompanyVideo) {
            getToastInterface().showToast("主播即将进入陪看模式", 3);
        } else {
            getToastInterface().showToast("主播即将退出陪看模式", 3);
        }
    }
}
