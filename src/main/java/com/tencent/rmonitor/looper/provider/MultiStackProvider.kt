/*
 * Samples the looper thread's stack again and again while one message is dispatched, and passes
 * each sample to the subclass hooks. dispatchStart records the request time, calls beginTrace and
 * schedules message 1 after 52 ms. handleCollectStart takes one sample through onTrace and
 * schedules message 1 again, which makes a loop. dispatchEnd cancels message 1, then sends message
 * 2 or ends the trace as under threshold. handleCollectCompleted ends the trace as over threshold
 * and notifies the callback.
 */
package com.tencent.rmonitor.looper.provider

import android.os.SystemClock
import com.tencent.rmonitor.common.logger.Logger
import com.tencent.rmonitor.looper.MonitorInfo
import com.tencent.rmonitor.looper.listener.IMonitorCallback

internal abstract class MultiStackProvider : BaseStackProvider() {

    /**
     * Request time of the latest dispatchStart; handleCollectStart drops any other stats, so old
     * sampling chains stop.
     */
    private var lastStackRequestTime: Long = 0L

    abstract fun beginTrace(stats: MonitorInfo)

    abstract fun endTrace(stats: MonitorInfo, isOverThreshold: Boolean)

    abstract fun onTrace(stats: MonitorInfo, stacks: Array<StackTraceElement>)

    override fun handleCollectCompleted(stats: MonitorInfo, iMonitorCallback: IMonitorCallback?) {
        endTrace(stats, isOverThreshold = true)
        iMonitorCallback?.onAfterStack(stats)
    }

    override fun handleCollectStart(stats: MonitorInfo) {
        if (lastStackRequestTime != stats.lastStackRequestTime) {
            Logger.e(
                TAG,
                "handleCollectStart, deal msg not latest msg, " +
                        "latest: $lastStackRequestTime, " +
                        "deal: ${stats.lastStackRequestTime}"
            )
            return
        }

        val endTime = SystemClock.uptimeMillis()
        // A request handled more than 3000 ms late is dropped and not rescheduled, which ends its
        // chain; request at 1000, handled at 4500 gives 3500, so it returns.
        if (endTime - stats.lastStackRequestTime > 3000) {
            /* 说明发过来的request至少已经在线程中被堵着3000毫秒了 */
            return
        }

        stats.scene = dropFrameScene
        if (isLooperThreadAlive()) {
            // Sampling repeats every 52 ms until dispatchEnd removes message 1 or a check above
            // returns.
            onTrace(stats, looperThread.stackTrace)
            // 1: collect stack message
            sendMonitorMessageDelay(1, stats, LOOPER_INTERVAL_TIME)
        }
    }

    override fun dispatchStart(
        stats: MonitorInfo,
        startMsg: Long
    ) {
        lastStackRequestTime = stats.lastStackRequestTime
        beginTrace(stats)
        sendMonitorMessageDelay(1, stats, LOOPER_INTERVAL_TIME)
    }

    override fun dispatchEnd(stats: MonitorInfo, endTime: Long, duration: Long) {
        removeMonitorMessage(1, stats)
        val realCost: Long = duration
        // A duration equal to the threshold counts as over: threshold 200 and duration 200 sends
        // message 2.
        if (realCost >= looperThreshold) {
            // 2: record event message
            sendMonitorMessage(2, stats.copy())
        } else {
            endTrace(stats, false)
        }
    }

    private fun isLooperThreadAlive(): Boolean {
        return looperThread.isAlive
    }

    companion object {
        const val TAG = "RMonitor_looper_MultiStackProvider"
        const val LOOPER_INTERVAL_TIME: Long = 52
    }
}
