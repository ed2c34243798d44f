/*
 * Lets the live case setup make the audience's chat room case: each build call hands the room's
 * service accessor to a new ChatRoomAudienceLiveCase, and the action type marks it for audience
 * rooms.
 */
package com.tencent.minisdk.chatroomcase;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.livecase.IBaseLiveCase;
import com.tencent.minisdk.livecase.builder.IBaseLiveCaseBuilder;

/** Builds the audience's chat room case for audience rooms. */
public class ChatRoomAudienceLiveCaseBuilder implements IBaseLiveCaseBuilder {
    @Override
    public IBaseLiveCase build(ServiceAccessor serviceAccessor) {
        return new ChatRoomAudienceLiveCase(serviceAccessor);
    }

    @Override
    public LiveCaseActionType getActionType() {
        return LiveCaseActionType.AUDIENCE_LIVE_CASE;
    }
}
