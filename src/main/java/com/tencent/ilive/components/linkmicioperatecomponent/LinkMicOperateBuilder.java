/*
 * Creates the link-mic operate component and initialises it with an adapter that supplies a logger
 * and a data reporter from the live-level accessor. It also supplies push receivers from the
 * room-level accessor. init runs before build returns, and every adapter getter resolves its
 * service at call time rather than caching it.
 */
package com.tencent.ilive.components.linkmicioperatecomponent;

import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.linkmicoperatecomponent.LinkMicOperateComponentImpl;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateAdapter;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateComponent;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;

public class LinkMicOperateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        // Despite the local's name, this is the link-mic operate implementation.
        LinkMicOperateComponent feedbackComponent = new LinkMicOperateComponentImpl();
        feedbackComponent.init(new LinkMicOperateAdapter() {
            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public DataReportInterface getReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            // This is the only getter that goes through the room accessor, so it depends on the
            // room-level services being available when it is called.
            @Override
            public PushReceiver createPushReceiver() {
                // createRoomPushReceiver is invoked on every call, so each caller gets whatever
                // that method returns rather than a receiver shared by this adapter.
                return getRoomAccessor().getService(RoomPushServiceInterface.class).createRoomPushReceiver();
            }
        });
        return feedbackComponent;
    }
}
