/*
 * Builds the supervision service: a SupervisionService is created, initialized with an adapter,
 * and returned. The adapter gets the channel, logger, login, app info and push receiver from the
 * accessor each time it is asked, so no dependency is fixed at build time.
 */
package com.tencent.ilive.minisdk.builder.supervision;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.supervisionservice.SupervisionService;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceAdapter;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class SupervisionServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor){
        SupervisionServiceInterface ssi = new SupervisionService();
        // init runs before the return, so the service holds its adapter by the time build hands it
        // out.
        ssi.init(new SupervisionServiceAdapter() {
            @Override
            public ChannelInterface getChannel() {
                return accessor.getService(ChannelInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return accessor.getService(LogInterface.class);
            }

            @Override
            public LoginServiceInterface getAccount() {
                return accessor.getService(LoginServiceInterface.class);
            }

            @Override
            public AppGeneralInfoService getAppInfo() {
                return accessor.getService(AppGeneralInfoService.class);
            }

            @Override
            public PushReceiver createPushReceiver() {
                // Push receivers come from the room push service, so that service must be
                // registered in the accessor before this method is called. Each call returns
                // whatever createRoomPushReceiver gives on that call.
                return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
            }
        });
        return ssi;
    }
}
