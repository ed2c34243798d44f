/*
 * Creates one bridge instance on first use, with double-checked locking, and routes SQLite trace
 * batches to one static SQLiteInfoListener. Creating the instance attaches a CommonReporter to
 * that listener, which uses it for uploads. Batches arrive through the static
 * onSQLPublishSqliteInfo, which wraps the array as a list. registerHookers adds a
 * SQLite3ProfileHooker through the inherited registerHooker.
 */
package com.tencent.rmonitor.db;

import com.tencent.rmonitor.base.meta.DBMeta;
import com.tencent.rmonitor.base.reporter.pluginreport.CommonReporter;
import com.tencent.rmonitor.base.reporter.pluginreport.IPluginReport;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.db.core.SQLite3ProfileHooker;
import com.tencent.rmonitor.iocommon.core.JniBridge;

import java.util.Arrays;

/**
 * 数据库检测Native桥
 *
 */

public class SQLiteLintJniBridge extends JniBridge {

    private static final String TAG = "RMonitor_db_SQLiteLintJniBridge";

    /**
     * The field is volatile so the unlocked first check sees the reference written inside the
     * lock.
     */
    private static volatile SQLiteLintJniBridge instance = null;

    private static final SQLiteInfoListener publishListener = new SQLiteInfoListener();

    public static SQLiteLintJniBridge getInstance() {
        if (null == instance) {
            synchronized (SQLiteLintJniBridge.class) {
                if (null == instance) {
                    instance = new SQLiteLintJniBridge();
                    instance.setReporter(new CommonReporter(105));
                }
            }
        }
        return instance;
    }

    private SQLiteLintJniBridge() {
    }

    /**
     * SQLite Trace 输出结果推送
     *
     * @param dbMetaArray 数据库元数据数组
     */
    @SuppressWarnings("unused")
    public static void onSQLPublishSqliteInfo(DBMeta[] dbMetaArray) {
        if (null != publishListener) {
            // Arrays.asList wraps the array as a fixed-size list backed by it, without copying.
            publishListener.onInfoPublish(Arrays.asList(dbMetaArray));
        } else {
            Logger.INSTANCE.d(TAG, "onSQLPublishSqliteInfo, publishListener is null");
        }
    }

    public void setReporter(IPluginReport iPluginReport) {
        // The listener is static, so the reporter set here applies to every publish through this
        // class.
        publishListener.setReporter(iPluginReport);
    }

    @Override
    public void registerHookers() {
        // so库中的底层耗时监听动作
        registerHooker(new SQLite3ProfileHooker());
    }
}
