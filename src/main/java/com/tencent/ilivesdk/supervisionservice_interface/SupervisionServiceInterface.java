package com.tencent.ilivesdk.supervisionservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * A room's supervision: ban chat, kick out, reports, admins and the supervisors' personal messages.
 */
public interface SupervisionServiceInterface extends ServiceBaseInterface {
    void init(SupervisionServiceAdapter adapter);

    BanChatInterface getBanChatInterface();

    KickOutRoomInterface getKickOutRoomInterface();

    RoomAdminInterface getRoomAdminInterface();

    ReportInterface getReportInterface();

    PersonalMessageInterface getPersonalMessageInterface();
}
