/*
 * Lists the live cases that come with the mini SDK itself: the anchor chat room case, the audience
 * chat room case and the anchor live monitor case. Each is added under its case type together with
 * the builder that makes it. Every call builds and returns a new config, so no two callers share
 * one.
 */
package com.tencent.minisdk.minisdklivecase;

import com.tencent.minisdk.chatroomcase.ChatRoomAnchorLiveCaseBuilder;
import com.tencent.minisdk.chatroomcase.ChatRoomAudienceLiveCaseBuilder;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAnchorLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAudienceLiveCase;
import com.tencent.minisdk.livecase.LiveCaseConfig;
import com.tencent.minisdk.livemonitor.AnchorLiveMonitorLiveCaseBuilder;
import com.tencent.minisdk.livemonitorinterface.AnchorLiveMonitorLiveCase;

/**
 * The live cases the mini SDK itself brings; the host's config is merged over it.
 */
public class MiniSDKLiveCaseConfig {

    public static LiveCaseConfig getLiveCasesInMiniSDK() {
        LiveCaseConfig config = new LiveCaseConfig();
        config.add(IChatRoomAnchorLiveCase.class, new ChatRoomAnchorLiveCaseBuilder());
        config.add(IChatRoomAudienceLiveCase.class, new ChatRoomAudienceLiveCaseBuilder());
        config.add(AnchorLiveMonitorLiveCase.class, new AnchorLiveMonitorLiveCaseBuilder());
        return config;
    }
}
