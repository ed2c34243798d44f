/*
 * Builds the local RTMP push service: a TRTCLocalRtmpPushServiceImpl is created, given an adapter
 * via setAdapter, and returned. Most adapter methods forward a type lookup to the accessor at call
 * time, covering channel, data report, account, app info, toast, logger and network state. Two
 * methods return fixed values instead of consulting any service: createPushReceiver always returns
 * null and getContentType always returns 0.
 */
package com.tencent.ilive.minisdk.builder.trtc;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilivesdk.trtcservice.TRTCLocalRtmpPushServiceImpl;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCLocalRtmpPushServiceAdapter;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class TRTCLocalRTMPServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        TRTCLocalRtmpPushServiceImpl proxy = new TRTCLocalRtmpPushServiceImpl();
        proxy.setAdapter(new TRTCLocalRtmpPushServiceAdapter() {
            @Override
            public ChannelInterface getChannel() {
                return accessor.getService(ChannelInterface.class);
            }

            @Override
            public DataReportInterface getDataReporter() {
                return accessor.getService(DataReportInterface.class);
            }

            @Override
            public LoginServiceInterface getAccount() {
                return accessor.getService(LoginServiceInterface.class);
            }

            @Override
            public PushReceiver createPushReceiver() {
                // Unlike the room-level builders, this adapter does not get a receiver from the
                // room push service, so the service receives null whenever it asks for one.
                return null;
            }

            @Override
            public AppGeneralInfoService getAppInfo() {
                return accessor.getService(AppGeneralInfoService.class);
            }

            @Override
            public int getContentType() {
                // A constant, not derived from the accessor or any room state, so every instance
                // built here reports the same content type.
                return 0;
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
            public NetworkStateInterface getNetWorkState() {
                return accessor.getService(NetworkStateInterface.class);
            }
        });
        return proxy;
    }
}
