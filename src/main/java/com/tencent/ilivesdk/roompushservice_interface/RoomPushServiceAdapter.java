/*
 * Supplies its holder, as getters, with app info, the channel, data reporting, the host proxy,
 * logging, login, room status and the current program id.
 */
package com.tencent.ilivesdk.roompushservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;

public interface RoomPushServiceAdapter {
    AppGeneralInfoService getAppGeneralInfo();
    ChannelInterface getChannel();
    DataReportInterface getDataReporter();
    LiveProxyInterface getHostProxyInterface();
    LogInterface getLogger();
    LoginServiceInterface getLoginInfo();
    /**
     * Unlike the other getters, this one returns a plain value rather than a service object.
     */
    String getProgramId();
    RoomStatusInterface getRoomStatusService();
}
