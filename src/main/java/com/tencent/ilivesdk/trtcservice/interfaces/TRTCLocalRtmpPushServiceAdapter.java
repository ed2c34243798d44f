/*
 * Gives the local RTMP push service the platform services it draws on: a push receiver, the
 * account, app info, the channel, data reports, the logger, network state and toasts, plus the
 * content type as an int. The service receives it through TRTCLocalRtmpPushService.setAdapter.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

public interface TRTCLocalRtmpPushServiceAdapter {
    PushReceiver createPushReceiver();
    LoginServiceInterface getAccount();
    AppGeneralInfoService getAppInfo();
    ChannelInterface getChannel();
    int getContentType();
    DataReportInterface getDataReporter();
    LogInterface getLogger();
    NetworkStateInterface getNetWorkState();
    ToastInterface getToast();
}
