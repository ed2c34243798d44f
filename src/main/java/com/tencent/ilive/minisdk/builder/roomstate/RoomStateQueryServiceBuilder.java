/*
 * Builds the room state query service: a RoomSateQueryService is created, given an adapter through
 * setAdapter, and returned.
 */
package com.tencent.ilive.minisdk.builder.roomstate;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.roomsatequeryservice.RoomSateQueryService;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.RoomSateQueryServiceAdapter;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class RoomStateQueryServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        RoomSateQueryService service = new RoomSateQueryService();
        // The adapter exposes only the channel and the logger, each looked up from the accessor
        // when requested rather than at build time. setAdapter runs before the return, so the
        // service always holds its adapter when it leaves build.
        service.setAdapter(new RoomSateQueryServiceAdapter() {
            @Override
            public ChannelInterface getChannel() {
                return accessor.getService(ChannelInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return accessor.getService(LogInterface.class);
            }
        });
        return service;
    }
}
