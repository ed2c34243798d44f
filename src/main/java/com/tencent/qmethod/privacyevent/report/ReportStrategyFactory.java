/*
 * Builds a report strategy by loading the class named by a StrategyMan constant reflectively and
 * calling its no-arg constructor. Any exception, such as a missing class or a wrong type, is
 * logged and yields null, which callers must check.
 */
package com.tencent.qmethod.privacyevent.report;

import com.tencent.qmethod.privacyevent.report.api.IPrivacyEventReportStrategy;
import com.tencent.qmethod.privacyevent.report.api.StrategyMan;
import com.tencent.qmethod.protection.core.PLog;

/**
 * 上报策略工厂类
 */
public class ReportStrategyFactory {
    public static final String TAG = "PrivacyEvent.ReportStrategyFactory";

    public static IPrivacyEventReportStrategy getStrategy(StrategyMan strategy) {
        IPrivacyEventReportStrategy reportStrategy = null;
        try {
            reportStrategy = (IPrivacyEventReportStrategy) Class.forName(strategy.getStrategy()).newInstance();
        } catch (Exception exception) {
            PLog.e(TAG, "new report strategy failed ", exception);
        }
        return reportStrategy;
    }
}
