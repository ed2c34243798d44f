package com.tencent.okweb.framework.loadstrategy;

import com.tencent.okweb.framework.core.adapter.BaseWebAdapter;

/**
 * Picks the load strategy of a page for its adapter.
 */
public interface StrategyCreator {
    BaseStrategy getStrategy(BaseWebAdapter webAdapter);
}
