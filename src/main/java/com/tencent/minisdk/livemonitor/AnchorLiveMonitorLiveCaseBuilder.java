/*
 * Builds AnchorLiveMonitorLiveCaseImpl instances and marks them as anchor-only, so the factory
 * builds them only for ANCHOR_LIVE_CASE requests.
 */
package com.tencent.minisdk.livemonitor;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.livecase.IBaseLiveCase;
import com.tencent.minisdk.livecase.builder.IBaseLiveCaseBuilder;

public class AnchorLiveMonitorLiveCaseBuilder implements IBaseLiveCaseBuilder {
    @Override
    public IBaseLiveCase build(ServiceAccessor serviceAccessor) {
        return new AnchorLiveMonitorLiveCaseImpl(serviceAccessor);
    }

    @Override
    public LiveCaseActionType getActionType() {
        return LiveCaseActionType.ANCHOR_LIVE_CASE;
    }
}
