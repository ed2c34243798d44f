package com.tencent.ilivesdk.basemediaservice.interfaces;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

/**
 * What a media service gets from its room: the backend channel and room pushes, the account, reports, logs,
 * toasts, the network state, the app's info and the live's content type.
 */
public interface BaseMediaServiceAdapter {
    ChannelInterface getChannel();

    PushReceiver createPushReceiver();

    LoginServiceInterface getAccount();

    DataReportInterface getDataReporter();

    LogInterface getLogger();

    ToastInterface getToast();

    NetworkStateInterface getNetWorkState();

    AppGeneralInfoService getAppInfo();

    int getContentType();
}
