/*
 * Controls a native IO monitor. start connects the bridge under the class lock unless a previous
 * native library crash is recorded. stop disconnects it. getIOStatus returns the hooker's counters
 * only while the started flag is set, else null.
 */
package com.tencent.qapmsdk.io;

import android.app.Application;

import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.base.protect.SoProtect;
import com.tencent.qapmsdk.common.reporter.IPluginReport;
import com.tencent.qapmsdk.common.util.FileUtil;
import com.tencent.qapmsdk.io.monitor.MonitorHooker;

public class IOCanaryCore {

    /**
     * Shared by all instances; getIOStatus, start and stop each touch it while holding the
     * IOCanaryCore.class lock.
     */
    private static volatile boolean mIsStart = false;

    public IOCanaryCore() {}

    public static synchronized long[] getIOStatus() {
        if (mIsStart) {
            return MonitorHooker.getIOStatus();
        }
        return null;
    }

    /**
     * IOInfoListener's field initializers read BaseInfo.app, so this constructor must run before
     * one is created.
     */
    public IOCanaryCore(Application app) {
        BaseInfo.app = app;
        FileUtil.Companion.setApp(app);
    }

    // 设置上报处理
    public IOCanaryCore registerReport(IPluginReport plugin) {
        IOFakeJniBridge.getInstance().setReporter(plugin);
        return this;
    }

    public void start() {
        synchronized (IOCanaryCore.class) {
            if (!SoProtect.hasApmSoCrash()) {
                mIsStart = IOFakeJniBridge.getInstance().connect("qapmIoMonitor");
            }
        }
    }

    public void stop() {
        synchronized (IOCanaryCore.class) {
            if (mIsStart) {
                IOFakeJniBridge.getInstance().disconnect();
            }
            // Cleared even when never started, so repeated stop calls do nothing further.
            mIsStart = false;
        }
    }
}
