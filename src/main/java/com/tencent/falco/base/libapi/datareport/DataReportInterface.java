package com.tencent.falco.base.libapi.datareport;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;

import java.util.Map;

/**
 * The SDK's event reports: user actions (newTask), quality (newQualityTask) and DT events, each with the
 * common values of the app, the user and the room.
 */
public interface DataReportInterface extends ServiceBaseInterface {
    interface DataReportAdapter {
        AppGeneralInfoService getAppInfo();

        RoomStatusInterface getRoomStatusService();

        HostProxyInterface getHostProxy();

        LogInterface getLogger();

        String getAppKey();
    }

    void init(DataReportAdapter adapter);

    ReportTask newTask();

    ReportTask newQualityTask();

    IReportTask newDTReportTask();

    Map<String, String> getCommonReportParam();

    void reportEvent(String page, String module, String actType, Map<String, String> params);

    /**
     * The host has set the room's business parameters (the private values DT reports ask it for).
     */
    void notifyBizParamsReady();
}
