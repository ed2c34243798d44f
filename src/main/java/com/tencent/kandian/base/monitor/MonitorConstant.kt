/*
 * Groups the compile-time string constants for the RMonitor service: app key, app ID, config
 * version label, HTTPS host and log tag.
 */
package com.tencent.kandian.base.monitor

/**
 * describe 分配的应用信息
 */
object MonitorConstant {
    /**
     * 用户申请的key
     */
    const val R_MONITOR_APP_KEY = "YOUR_RMONITOR_APP_KEY"

    /**
     * 申请的已分配的ID
     */
    const val R_MONITOR_APP_ID = "YOUR_RMONITOR_APP_ID"

    const val R_MONITOR_CONFIG_V7 = "v7"

    const val R_MONITOR_HOST = "https://rmonitor.qq.com"

    const val R_MONITOR_LOG_TAG = "RMonitorLog"
}
