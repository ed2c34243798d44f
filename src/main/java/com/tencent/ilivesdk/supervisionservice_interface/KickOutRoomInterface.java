package com.tencent.ilivesdk.supervisionservice_interface;

import com.tencent.ilivesdk.supervisionservice_interface.model.AdminReason;
import java.util.List;

public interface KickOutRoomInterface {
    List<AdminReason> getKickOutReasonList();
    void setAdminReasonList(int menuType, List<AdminReason> menuList);
}
