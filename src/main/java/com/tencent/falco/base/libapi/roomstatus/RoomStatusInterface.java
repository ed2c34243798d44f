package com.tencent.falco.base.libapi.roomstatus;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface RoomStatusInterface extends ServiceBaseInterface {
    static final int AnchorLiveMode = 0;  // LinkMicBizService.java:165
    static final int LiveLinkStatus = 0;  // RoomPushMgr.java:187
    String getRoomCommonInfo(String arg0);  // CommonDataConverter.java:57
    Object getLiveEntityType();  // CommonDataConverter.java:115
    Object getRoomSessionId();  // CommonDataConverter.java:116
    static final int LiveRoomType = 0;  // CommonDataConverter.java:131
    boolean getLiveRoomType();  // CommonDataConverter.java:131
    void refreshStatus(long arg0, LiveRoomType arg1);  // RoomSession.java:53
    void putRoomCommonInfo(String arg0, String arg1);  // AudRoomSession.java:31
}
