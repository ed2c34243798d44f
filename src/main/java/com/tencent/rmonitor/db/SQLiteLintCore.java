/*
 * Starts and stops the SQLite monitoring plugin by connecting the native bridge singleton. Start
 * connects only when SoProtect reports no crash, isNativeHookSafely() allows hooking and
 * CrashProtector does not report too many crashes. Otherwise mIsStart keeps its previous value.
 * Stop disconnects only if the flag is set, then clears it and reports the plugin closed.
 */
package com.tencent.rmonitor.db;

import com.tencent.rmonitor.base.plugin.monitor.QAPMMonitorPlugin;
import com.tencent.rmonitor.base.reporter.uvreport.UVEventReport;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.common.util.CrashProtector;
import com.tencent.rmonitor.common.util.RMonitorCommonUtils;
import com.tencent.rmonitor.common.util.SoProtect;

/**
 * 数据库检测插件
 *
 */

public class SQLiteLintCore extends QAPMMonitorPlugin {
    private static final String TAG = "RMonitor_db_SQLiteLintCore";

    /**
     * The flag is static, so all instances of the plugin share it.
     */
    private static boolean mIsStart;

    /**
     * 启动失败判定时常为60秒
     */
    private static final long START_SUCCESS_TIME_DELAY = 60000;

    @Override
    public void start() {
        boolean hasApmSoCrash = SoProtect.hasApmSoCrash();
        // 崩溃次数过多时不再启动
        if (!hasApmSoCrash && RMonitorCommonUtils.isNativeHookSafely()
                && !CrashProtector.isCrashTooManyTimes(106, START_SUCCESS_TIME_DELAY)) {
            // native初始化挂钩组件
            mIsStart = SQLiteLintJniBridge.getInstance().connect("rmonitorSqliteMonitor");
        } else {
            Logger.INSTANCE.w(TAG, "start fail, has apm so crash.");
        }

        Logger.INSTANCE.d(TAG, "start, isStart: " + mIsStart);
        if (mIsStart) {
            UVEventReport.getInstance().onPluginEnabled(105);
        }
    }

    @Override
    public void stop() {
        if (mIsStart) {
            // native去初始化挂钩组件
            SQLiteLintJniBridge.getInstance().disconnect();
        }

        mIsStart = false;

        Logger.INSTANCE.d(TAG, "stop");
        UVEventReport.getInstance().onPluginClosed(105);
    }
}
