package com.tencent.ilive.base.bizmodule;

import android.os.Bundle;

/**
 * Creates a page's boot modules from its biz-module config.
 */
public class BizModulesFactory {
    private final BizModulesConfig config = new BizModulesConfig();

    public BizModulesConfig getConfig() {
        return config;
    }

    /**
     * Null when no builder is configured for the page type.
     */
    public BootBizModules createBootBizModules(int pageType, Bundle extData) {
        BizModulesBuilder builder = config.get(pageType);
        return builder == null ? null : builder.build(extData);
    }
}
