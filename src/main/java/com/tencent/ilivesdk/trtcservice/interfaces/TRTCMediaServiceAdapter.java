/*
 * Supplies the TRTC media service with the platform services it calls: a push receiver, account
 * and login, app info, the beauty filter, the channel, data reports, the downloader, the logger,
 * network state and toasts. It also gives two ints, the content type and the RTC app id.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;

public interface TRTCMediaServiceAdapter {
    PushReceiver createPushReceiver();
    LoginServiceInterface getAccount();
    AppGeneralInfoService getAppInfo();
    BeautyFilterServiceInterface getBeautyFilterService();
    ChannelInterface getChannel();
    int getContentType();
    DataReportInterface getDataReporter();
    DownLoaderInterface getDownLoader();
    LogInterface getLogger();
    /**
     * Has the same return type as getAccount, but the interface alone does not tie the two to one
     * object.
     */
    LoginServiceInterface getLoginService();
    NetworkStateInterface getNetWorkState();
    int getRTCAppId();
    ToastInterface getToast();
}
