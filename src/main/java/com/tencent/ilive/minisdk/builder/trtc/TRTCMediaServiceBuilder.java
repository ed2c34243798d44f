/*
 * Builds the media service: a TRTCMediaService is created, given an adapter through setAdapter,
 * and returned. The adapter exposes the channel, data report, downloader, network state, toast,
 * logger, login, app info and beauty filter services, each looked up from the accessor when
 * requested. Other builders in this document look up TRTCMediaServiceInterface from the accessor,
 * both for its config service and as a dependency of the start live service.
 */
package com.tencent.ilive.minisdk.builder.trtc;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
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
import com.tencent.ilivesdk.trtcservice.TRTCMediaService;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceAdapter;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class TRTCMediaServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        TRTCMediaService proxy = new TRTCMediaService();
        proxy.setAdapter(new TRTCMediaServiceAdapter() {
            @Override
            public ChannelInterface getChannel() {
                return accessor.getService(ChannelInterface.class);
            }

            @Override
            public DataReportInterface getDataReporter() {
                return accessor.getService(DataReportInterface.class);
            }

            @Override
            public DownLoaderInterface getDownLoader() {
                return accessor.getService(DownLoaderInterface.class);
            }

            @Override
            public NetworkStateInterface getNetWorkState() {
                return accessor.getService(NetworkStateInterface.class);
            }

            @Override
            public ToastInterface getToast() {
                return accessor.getService(ToastInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return accessor.getService(LogInterface.class);
            }

            @Override
            public PushReceiver createPushReceiver() {
                // No push receiver is supplied, so the media service gets null whenever it asks
                // for one.
                return null;
            }

            @Override
            public int getContentType() {
                // Fixed at 0, the same value the local RTMP builder uses; it does not depend on
                // any registered service.
                return 0;
            }

            @Override
            public LoginServiceInterface getAccount() {
                // getAccount and getLoginService both query the accessor for
                // LoginServiceInterface, so they are two names for the same lookup.
                return accessor.getService(LoginServiceInterface.class);
            }

            /**
             * 获取RTC AppId
             */
            @Override
            public int getRTCAppId() {
                // Instead of returning the app info service, this reads the RTC app id from it at
                // call time, so AppGeneralInfoService must be registered before the media service
                // asks for the id.
                return accessor.getService(AppGeneralInfoService.class).getRTCAppId();
            }

            @Override
            public LoginServiceInterface getLoginService() {
                return accessor.getService(LoginServiceInterface.class);
            }

            @Override
            public AppGeneralInfoService getAppInfo() {
                return accessor.getService(AppGeneralInfoService.class);
            }

            @Override
            public BeautyFilterServiceInterface getBeautyFilterService() {
                return accessor.getService(BeautyFilterServiceInterface.class);
            }
        });
        return proxy;
    }
}
