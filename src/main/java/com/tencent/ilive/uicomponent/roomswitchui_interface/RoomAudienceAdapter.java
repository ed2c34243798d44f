package com.tencent.ilive.uicomponent.roomswitchui_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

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
}
