package com.tencent.minisdk.minisdklivecase;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.chatroomcase.ChatRoomAnchorLiveCase;
import com.tencent.minisdk.chatroomcase.ChatRoomAudienceLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAnchorLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAudienceLiveCase;
import com.tencent.minisdk.livecase.IBaseLiveCase;
import com.tencent.minisdk.livecase.LiveCaseConfig;
import com.tencent.minisdk.livecase.builder.IBaseLiveCaseBuilder;
import com.tencent.minisdk.livemonitor.AnchorLiveMonitorLiveCaseBuilder;
import com.tencent.minisdk.livemonitorinterface.AnchorLiveMonitorLiveCase;

/**
 * The live cases the mini SDK itself brings: the anchor's live monitor and the chat-room cases.
 */
public class MiniSDKLiveCaseConfig {

    public static LiveCaseConfig getLiveCasesInMiniSDK() {
        LiveCaseConfig config = new LiveCaseConfig();
        config.add(AnchorLiveMonitorLiveCase.class, new AnchorLiveMonitorLiveCaseBuilder());
        config.add(IChatRoomAnchorLiveCase.class, new IBaseLiveCaseBuilder() {
            @Override
            public IBaseLiveCase build(ServiceAccessor serviceAccessor) {
                return new ChatRoomAnchorLiveCase(serviceAccessor);
            }

            @Override
            public LiveCaseActionType getActionType() {
                return LiveCaseActionType.ANCHOR_LIVE_CASE;
            }
        });
        config.add(IChatRoomAudienceLiveCase.class, new IBaseLiveCaseBuilder() {
            @Override
            public IBaseLiveCase build(ServiceAccessor serviceAccessor) {
                return new ChatRoomAudienceLiveCase(serviceAccessor);
            }

            @Override
            public LiveCaseActionType getActionType() {
                return LiveCaseActionType.AUDIENCE_LIVE_CASE;
            }
        });
        return config;
    }
}
