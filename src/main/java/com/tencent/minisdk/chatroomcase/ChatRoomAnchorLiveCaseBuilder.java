/*
 * Lets the live case setup make the anchor's chat room case: each build call hands the room's
 * service accessor to a new ChatRoomAnchorLiveCase, and the action type marks it for anchor rooms.
 */
package com.tencent.minisdk.chatroomcase;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.livecase.IBaseLiveCase;
import com.tencent.minisdk.livecase.builder.IBaseLiveCaseBuilder;

/** Builds the anchor's chat room case for anchor rooms. */
public class ChatRoomAnchorLiveCaseBuilder implements IBaseLiveCaseBuilder {
    @Override
    public IBaseLiveCase build(ServiceAccessor serviceAccessor) {
        return new ChatRoomAnchorLiveCase(serviceAccessor);
    }

    @Override
    public LiveCaseActionType getActionType() {
        return LiveCaseActionType.ANCHOR_LIVE_CASE;
    }
}
