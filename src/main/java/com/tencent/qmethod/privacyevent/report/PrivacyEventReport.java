/*
 * Routes privacy event calls to one report strategy that ReportStrategyFactory creates once, and
 * each public method logs and returns if that creation gave null. The first recorded event queues
 * reportPrivacyEvent on the DB thread, and each report run queues the next one. Reporting
 * therefore repeats as a self-renewing chain every period, with no separate timer.
 */
package com.tencent.qmethod.privacyevent.report;

import com.tencent.qmethod.privacyevent.data.PrivacyEventItem;
import com.tencent.qmethod.privacyevent.report.api.IPrivacyEventReportStrategy;
import com.tencent.qmethod.privacyevent.report.api.StrategyMan;
import com.tencent.qmethod.privacyevent.util.PrivacyEventUtils;
import com.tencent.qmethod.protection.core.PLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 隐私事件上报入口
 *
 */
public class PrivacyEventReport {
    public static final String TAG = "PrivacyEvent.PrivacyEventReport";

    /**
     * Time between report runs in milliseconds: 10 * 60 * 1000 = 600000, which is ten minutes.
     */
    public static int sPrivacyEventReportPeriod = 10 * 60 * 1000;

    /**
     * 上报策略 默认为 DB 策略
     */
    private static final IPrivacyEventReportStrategy STRATEGY = ReportStrategyFactory.getStrategy(StrategyMan.DBReportStrategy);

    /**
     * Guards the report chain so that it is started only once.
     */
    private static final AtomicBoolean IS_STARED_REPORT = new AtomicBoolean(false);

    /**
     * 当用户登录后，再在 DB 中记录事件
     *
     * @param accountID 账号 id
     */
    public static void handleAfterLogin(String accountID) {
        if (STRATEGY == null) {
            PLog.e(TAG, "report strategy is null", new Throwable());
            return;
        }
        STRATEGY.handleAfterLogin(accountID);
    }

    /**
     * 当记录用户隐私保护的时候调用
     *
     * @param item    隐私保护 data
     * @param isCount 是否计数，true 表示 count 加 1
     */
    public static void onEventRecord(PrivacyEventItem item, boolean isCount) {
        if (STRATEGY == null) {
            PLog.e(TAG, "report strategy is null", new Throwable());
            return;
        }
        STRATEGY.onEventRecord(item, isCount);
        // compareAndSet lets only the first caller start the chain, and later or concurrent events
        // see true and skip it. Skipping is fine because each run queues the next.
        if (IS_STARED_REPORT.compareAndSet(false, true)) {
            // 启动上报
            PrivacyEventUtils.dbThreadExecute(PrivacyEventReport::reportPrivacyEvent, sPrivacyEventReportPeriod);
        }
    }

    /**
     * 上报隐私事件
     */
    public static void reportPrivacyEvent() {
        if (STRATEGY == null) {
            PLog.e(TAG, "report strategy is null", new Throwable());
            return;
        }
        STRATEGY.reportPrivacyEvent();
        // 启动下次任务
        PrivacyEventUtils.dbThreadExecute(PrivacyEventReport::reportPrivacyEvent, sPrivacyEventReportPeriod);
    }
}
