/*
 * Callback the looper monitor calls after stack collection ends.
 */
package com.tencent.rmonitor.looper.listener

import com.tencent.rmonitor.looper.MonitorInfo

internal interface IMonitorCallback {
    /**
     * 采集堆栈结束后需要调用的方法
     */
    fun onAfterStack(stats: MonitorInfo?)
}
