package com.tencent.ilivesdk.supervisionservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface SupervisionServiceInterface extends ServiceBaseInterface {
    Object init(SupervisionServiceAdapter arg0);  // SupervisionServiceBuilder.java:24
    BanChatInterface getBanChatInterface();  // BaseSupervisionHistoryModule.java:109
    Object getKickOutRoomInterface();  // BaseSupervisionHistoryModule.java:141
    RoomAdminInterface getRoomAdminInterface();  // MiniCardComponentImpl.java:180
    Object getReportInterface();  // MiniCardComponentImpl.java:346
    PersonalMessageInterface getPersonalMessageInterface();  // AudPersonalMsgModule.java:45
}
