/*
 * Pairs each report strategy with the fully qualified name of its implementing class.
 * ReportStrategyFactory loads that name by reflection, so it must match a real class exactly.
 */
package com.tencent.qmethod.privacyevent.report.api;

/**
 * 上报策略及其实现类名
 */
public enum StrategyMan {

    /**
     * DB 上报策略
     */
    DBReportStrategy("com.tencent.qmethod.protection.privacyevent.report.impl.DBReportStrategy"),

    /**
     * 内存缓存上报策略
     */
    DBMemoryCacheStrategy("com.tencent.qmethod.privacyevent.report.impl.DBMemoryCacheStrategy"),;

    public String mStrategy = "";

    StrategyMan(String strategy) {
        mStrategy = strategy;
    }

    public String getStrategy() {
        return mStrategy;
    }
}
