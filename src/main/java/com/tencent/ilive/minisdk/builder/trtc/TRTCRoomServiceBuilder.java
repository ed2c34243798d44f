/*
 * Builds the room-level RTC service: a TRTCRoomService is created, given an adapter via
 * setAdapter, and returned. The adapter draws on more of the factory than the other builders here.
 * It reaches the room push service for receivers, the media service for its config service, the
 * room service for enter-room info, and the link-mic and music services. Most methods forward a
 * lookup on each call. getConfigService and getEnterRoomInfo return null when their service is
 * missing, while getGearLevel and getContentType return constants.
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
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.ilivesdk.trtcservice.TRTCRoomService;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceAdapter;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class TRTCRoomServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        TRTCRoomService proxy = new TRTCRoomService();
        proxy.setAdapter(new TRTCRoomServiceAdapter() {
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
                // Each call asks the room push service for a receiver. So unlike the local RTMP
                // and media builders, which return null, this service gets whatever the room push
                // service creates.
                return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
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

            @Override
            public TRTCConfigServiceInterface getConfigService() {
                // The config service is obtained from the media service rather than directly from
                // the accessor. If no media service is registered, the adapter returns null
                // instead of dereferencing it.
                TRTCMediaServiceInterface serviceInterface = accessor.getService(TRTCMediaServiceInterface.class);
                if (serviceInterface != null){
                    return serviceInterface.getConfigService();
                }
                return null;
            }

            @Override
            public int getGearLevel() {
                // A fixed gear level of 3 is reported regardless of any service or room state;
                // nothing in the adapter changes it.
                return 3;
            }

            @Override
            public EnterRoomInfo getEnterRoomInfo() {
                // Enter-room info is taken from the room service at call time, so it reflects
                // whatever that service holds when asked. With no room service registered, null is
                // returned.
                RoomServiceInterface serviceInterface = accessor.getService(RoomServiceInterface.class);
                if (serviceInterface != null){
                    return serviceInterface.getEnterRoomInfo();
                }
                return null;
            }

            @Override
            public AppGeneralInfoService getAppInfo() {
                return accessor.getService(AppGeneralInfoService.class);
            }

            @Override
            public LinkMicAvServiceInterface getTRTCLinkMicAvService() {
                return accessor.getService(LinkMicAvServiceInterface.class);
            }

            @Override
            public MusicServiceInterface getMusicService() {
                return accessor.getService(MusicServiceInterface.class);
            }

            @Override
            public int getContentType() {
                return 0;
            }
        });
        return proxy;
    }
}
