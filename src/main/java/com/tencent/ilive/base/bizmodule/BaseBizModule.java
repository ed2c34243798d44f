package com.tencent.ilive.base.bizmodule;

import com.tencent.ilivesdk.domain.factory.LiveCaseFactory;

/**
 * A biz module with the page's shared context; it creates its live cases and components and ties their
 * events in its onCreate.
 */
public abstract class BaseBizModule extends BizModule {
    private final LiveCaseFactory liveCaseFactory = new LiveCaseFactory();

    /** Creates the live use cases (LiveCaseType) that the host configured. */
    public LiveCaseFactory getLiveCaseFactory() {
        return liveCaseFactory;
    }

    public abstract BizModuleContext getBizLogicContext();

    public abstract <T extends BizModuleContext> void setBizLogicContext(T context);

    public abstract void onCreateCases();

    public abstract void onInflateComponent();

    public abstract void onInitComponentEvent();
}
