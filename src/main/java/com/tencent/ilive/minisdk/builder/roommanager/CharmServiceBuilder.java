/*
 * Builds the charm service for the service factory: it creates a CharmService, initializes it with
 * an adapter, and returns it. The adapter looks up each dependency from the accessor only when the
 * service calls it, so the builder's own code does no lookups. The room push, channel, data report
 * and log services need only be registered by the time the adapter methods run.
 */
package com.tencent.ilive.minisdk.builder.roommanager;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.charmservice.impl.CharmService;
import com.tencent.ilivesdk.charmservice_interface.CharmServiceAdapter;
import com.tencent.ilivesdk.charmservice_interface.CharmServiceInterface;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class CharmServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor){
        CharmServiceInterface csi = new CharmService();
        // init is called before the service is returned, so the factory only receives a service
        // that already holds its adapter.
        csi.init(new CharmServiceAdapter() {
            @Override
            public PushReceiver createPushReceiver() {
                return accessor.getService(RoomPushServiceInterface.class).createRoomPushReceiver();
            }

            @Override
            public ChannelInterface getChannel() {
                return accessor.getService(ChannelInterface.class);
            }

            @Override
            public DataReportInterface getDataReporter() {
                return accessor.getService(DataReportInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return accessor.getService(LogInterface.class);
            }
        });
        return csi;
    }
}
