/*
 * Host-supplied bridge for the mini card. It hands out the platform services the card needs, such
 * as logging, toasts, login, room, data reporting, supervision and UI config. It also carries out
 * the card's three requests: card info, follow status and follow action. Each request reports its
 * result through the callback it receives, not through a return value.
 */
package com.tencent.ilive.uicomponent.minicardcomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnFollowUserCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UIOnQueryFollowCallback;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;

public interface MiniCardAdapter {
    AppGeneralInfoService getAppInfo();
    RoomServiceInterface getRoomService();
    UICustomServiceInterface getCustomUIConfigService();
    LoginServiceInterface getLoginService();
    LogInterface getLogger();
    ToastInterface getToastUtil();
    DataReportInterface getDataReporter();
    SupervisionServiceInterface getSupervisionService();

    void queryMiniCardInfo(UIMiniCardReqModel reqModel, UIOnQueryMiniCardInfoCallback uiOnQueryMiniCardInfoCallback);

    /**
     * Takes both the originating user and the clicked user; the answer arrives only through the
     * callback.
     */
    void queryFollowStatus(MiniCardUidInfo fromInfo, MiniCardUidInfo clickInfo, UIOnQueryFollowCallback uiOnQueryFollowCallback);

    /**
     * followAction sets the direction of the request applied to the clicked user.
     */
    void performFollowUser(boolean followAction, MiniCardUidInfo clickInfo, UIOnFollowUserCallback uiOnFollowUserCallback);
}
