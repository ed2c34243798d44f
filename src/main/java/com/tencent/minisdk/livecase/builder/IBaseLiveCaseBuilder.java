package com.tencent.minisdk.livecase.builder;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.livecase.IBaseLiveCase;

/**
 * Builds a live case, for anchor rooms, audience rooms or both.
 */
public interface IBaseLiveCaseBuilder {
    enum LiveCaseActionType {
        ANCHOR_LIVE_CASE,
        AUDIENCE_LIVE_CASE,
        BOTH_LIVE_CASE
    }

    IBaseLiveCase build(ServiceAccessor serviceAccessor);

    LiveCaseActionType getActionType();
}
