/*
 * Sets up RaftKit and RMonitor on a worker thread at startup. onCreate installs RaftKit on
 * non-public builds, sets RMonitor properties, routes its logs into QLog, and then starts a set of
 * monitors, with more added outside public builds. onLogin later passes the user's kdId to
 * RMonitor.
 */
package com.tencent.kandian.base.monitor

import android.app.Application
import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.log.BuildConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.kandian.startup.annotation.model.ComponentInfo
import com.tencent.raftkit.RaftKit
import com.tencent.rmonitor.RMonitor
import com.tencent.rmonitor.RMonitorConstants
import com.tencent.rmonitor.common.logger.ILogProxy
import com.tencent.rmonitor.common.logger.LogState
import com.tencent.rmonitor.common.logger.Logger

@AppInitializer(threadMode = ComponentInfo.ThreadMode.WorkThread)
class MonitorInitializer : BaseInitializer() {

    /**
     * Called from onCreate before startRMonitor, so the properties and log proxy are in place when
     * the monitors start.
     */
    private fun initRMonitor(context: Context) {
        RMonitor.setProperty(107, context)
        RMonitor.setProperty(100, "YOUR_RMONITOR_APP_KEY")
        RMonitor.setProperty(101, "YOUR_RMONITOR_APP_ID")
        RMonitor.setProperty(105, "https://rmonitor.qq.com")
        // 设置日志级别
        RMonitor.setProperty(104, RMonitorConstants.LEVEL_INFO)

        Logger.setLogProxy(object : ILogProxy {
            override fun doLog(state: LogState, vararg args: String) {
                // Joins args with no separator after the prefix, so ("a", "b") becomes "args:ab".
                var extraString = "args:"
                args.forEach {
                    extraString += it
                }
                // Only ERROR goes through eWithReport. WARN and INFO log at info level, DEBUG and
                // VERBOS at debug, and any other state is dropped.
                when (state) {
                    LogState.ERROR -> QLog.eWithReport("RMonitorLog", extraString)
                    LogState.WARN -> QLog.i("RMonitorLog", extraString)
                    LogState.INFO -> QLog.i("RMonitorLog", extraString)
                    LogState.DEBUG -> QLog.d("RMonitorLog", extraString)
                    LogState.VERBOS -> QLog.d("RMonitorLog", extraString)
                    else -> {}
                }
            }

            // Ignores logInfo and only flushes QLog.
            override fun flush(logInfo: String) {
                QLog.flushLog()
            }
        })
        RMonitor.setProperty(103, "3.2.6.301")
        // Sets property 106 inside the callback, whenever getQImei36 delivers the value.
        DeviceUtil.getQImei36 { qImei36 ->
            RMonitor.setProperty(106, qImei36)
        }
        RMonitor.setProperty(110, "v7")
    }

    private fun initRaftKit(context: Context) {
        // RaftKit is installed only on non-public builds, and the context is cast to Application.
        if (!BuildConfig.IS_PUBLIC_VERSION) {
            RaftKit.install(context as Application)
        }
    }

    /**
     * Starts five monitors in every build, and four more only when IS_PUBLIC_VERSION is false.
     */
    private fun startRMonitor() {
        // 所有版本启动的监控
        RMonitor.startMonitors(4)
        RMonitor.startMonitors(16)
        RMonitor.startMonitors(64)
        RMonitor.startMonitors(128)
        RMonitor.startMonitors(131072)
        // 非正式版本额外启动的监控
        if (!BuildConfig.IS_PUBLIC_VERSION) {
            RMonitor.startMonitors(1048576)
            RMonitor.startMonitors(2097152)
            RMonitor.startMonitors(1)
            RMonitor.startMonitors(2)
        }
    }

    override fun onCreate(context: Context, processName: String) {
        super.onCreate(context, processName)
        // 初始化 RaftKit
        initRaftKit(context)
        // 初始化 RMonitor
        initRMonitor(context)
        // 启动 RMonitor
        startRMonitor()
    }

    /**
     * On each login, sets property 102 to kdId as a string.
     */
    override fun onLogin() {
        super.onLogin()
        // 用户 KD ID 用于定位用户
        RMonitor.setProperty(102, kdId.toString())
    }
}
