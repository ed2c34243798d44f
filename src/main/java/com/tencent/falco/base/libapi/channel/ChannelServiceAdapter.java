/*
 * Gives a channel service what it needs from the rest of the SDK. That covers logging, toasts, app
 * info, the Wns service, host and event reporting, and request monitoring. It also supplies the
 * inner app key, the app version and the version code.
 */
package com.tencent.falco.base.libapi.channel;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.base.libapi.wns.WnsInterface;

public interface ChannelServiceAdapter {
    LogInterface getLogger();

    ToastInterface getToast();

    AppGeneralInfoService getAppInfo();

    WnsInterface getWns();

    HostReportInterface getHostReportInfo();

    DataReportInterface getReporter();

    MonitorReportInterface getMonitorReporter();

    String getInnerAppKey();

    String getAppVersion();

    int getVersionCode();
}
