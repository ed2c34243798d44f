package com.tencent.ilive.uicomponent.roomswitchui_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

import java.util.List;

/** Written from its implementations (RoomAudienceAdapterImpl). */
public interface RoomAudienceAdapter {
    void onEnterRoom();
    void onExitRoom();
    DataReportInterface getDataReporter();
    LogInterface getLogger();
    PanConfig getPanConfig();
    void queryUserList(long roomId, int nextIndex, ISeverUIBack callback);
    void queryRankUserList(long roomId, long businessUid, ISeverUIBack callback);
    void registerUserChangeEvent(IUserUIEvent callback);

    /** A page of the room's users (or the rank list) from the server. */
    interface ISeverUIBack {
        void onSuccess(List<UserUI> userList, boolean isEnd, int totalNum);

        void onError(int errCode, String errMsg);
    }

    /** Users entering and leaving the room, and changes of the rank list. */
    interface IUserUIEvent {
        void userEnter(long iLiveRoomId, UserUI user, int num);

        void userExit(long iLiveRoomId, UserUI user, int num);

        void userRankChanged(List<UserUI> userList);
    }
}
