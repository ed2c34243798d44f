/*
 * Starts and stops main-thread stall monitoring. start checks that collection is allowed, builds a
 * LooperObserver with the configured threshold, binds it to the main looper and registers it for
 * dispatch callbacks, then reports the plugin as enabled. stop unregisters the observer and
 * reports the plugin as closed.
 */
package com.tencent.rmonitor.looper

import android.os.Looper
import com.tencent.rmonitor.base.plugin.monitor.QAPMMonitorPlugin
import com.tencent.rmonitor.base.reporter.uvreport.UVEventReport
import com.tencent.rmonitor.common.logger.Logger
import com.tencent.rmonitor.common.looper.LooperDispatchWatcher

/**
 * 主线程卡顿监控
 * 监听Message执行耗时，当执行耗时超过设定阈值时，认为发生主线程卡顿
 */
class LooperMonitor : QAPMMonitorPlugin() {
    companion object {
        private const val TAG = "RMonitor_looper_Monitor"
    }

    private var looperObserver: LooperObserver? = null

    override fun start() {
        if (!LooperConfig.isCanCollect()) {
            Logger.d(TAG, "start, can not collect")
            return
        }
        val threashold = LooperConfig.getThreshold(102)

        looperObserver = LooperObserver(threashold)
        looperObserver?.run {
            val looper = Looper.getMainLooper()
            // prepare runs before register, so the provider already has the thread and threshold
            // when dispatch callbacks begin.
            prepare(looper)
            LooperDispatchWatcher.register(this)
        }
        UVEventReport.getInstance().onPluginEnabled(102)
    }

    override fun stop() {
        // Does nothing if start returned early, because no observer was created then.
        looperObserver?.run {
            LooperDispatchWatcher.unregister(this)
            UVEventReport.getInstance().onPluginClosed(102)
        }
    }
}
