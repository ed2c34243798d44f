/*
 * Creates the pendant service and initializes it with an adapter that gives it a push receiver,
 * channel, data reporter, logger and the current room id. Each value is obtained from the accessor
 * when the pendant service calls the getter. The room id is read from the room service's live
 * info, so it reflects whatever room is active at call time rather than at build time.
 */
package com.tencent.ilive.minisdk.builder.pendant;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.pendantservice.PendantService;
import com.tencent.ilivesdk.pendantservice_interface.PendantServiceAdapter;
import com.tencent.ilivesdk.pendantservice_interface.PendantServiceInterface;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomInfo;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class PendantServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        PendantServiceInterface pendantServiceInterface = new PendantService();
        // All adapter methods capture the accessor; none of them run during build.
        pendantServiceInterface.init(new PendantServiceAdapter() {
            @Override
            public PushReceiver createPushReceiver() {
                // Creates a fresh push receiver from the room push service on each call, so
                // callers that invoke this twice get two receivers.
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

            @Override
            public long getRoomId() {
                // Reads live info at call time, so the id follows the room the room service
                // currently reports.
                LiveInfo liveInfo = accessor.getService(RoomServiceInterface.class).getLiveInfo();
                LiveRoomInfo roomInfo;
                // The assignment inside the condition reads roomInfo only after liveInfo is known
                // to be non-null, guarding both levels in one test.
                if(liveInfo != null && (roomInfo = liveInfo.roomInfo) != null){
                    return roomInfo.roomId;
                }
                // Falls back to 0 when there is no live info or it carries no room info, so
                // callers see 0 rather than an exception for a missing room.
                return 0;
            }
        });
        return pendantServiceInterface;
    }
}
