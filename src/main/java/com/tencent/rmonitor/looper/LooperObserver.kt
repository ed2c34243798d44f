/*
 * Turns looper dispatch callbacks into stack sampling and stall reports. At the start of each
 * message, the observer decides whether to sample it and, if so, starts the StackQueueProvider.
 * The matching end callback stops the provider. prepare binds the provider to the looper's thread
 * and threshold. The provider then calls back onAfterStack, which sends samples longer than the
 * threshold to the report thread. needDispatch carries the sampling decision from the start of one
 * message to its end.
 */
package com.tencent.rmonitor.looper

import android.os.Debug
import android.os.Looper
import com.tencent.rmonitor.common.logger.Logger
import com.tencent.rmonitor.common.looper.ILooperDispatchListener
import com.tencent.rmonitor.common.thread.ThreadManager
import com.tencent.rmonitor.looper.listener.IMonitorCallback
import com.tencent.rmonitor.looper.provider.LooperStackProvider
import com.tencent.rmonitor.looper.provider.StackQueueProvider

/**
 * 卡顿堆栈监控实现
 */
class LooperObserver constructor(var looperThreshold: Int = 200) : ILooperDispatchListener,
    IMonitorCallback {
    companion object {
        const val TAG = "RMonitor_looper_Observer"
    }

    private var stackProvider: LooperStackProvider = getStackProvider()
    /**
     * Sampling decision for the message now being dispatched; set in dispatchStart and reset to
     * true after dispatchEnd.
     */
    private var needDispatch = true
    private lateinit var looperName: String

    /***
     * 获取堆栈采集器
     * @return 返回堆栈采集器对象
     */
    private fun getStackProvider(): LooperStackProvider {
        return StackQueueProvider()
    }

    override fun isOpen(): Boolean = true

    /***
     * 消息执行开始回调
     * @param msg 消息对象
     * @param startTime 开始执行的timestamp
     */
    override fun onDispatchStart(msg: String, startTime: Long) {
        dispatchStart(startTime)
    }

    /***
     * 消息执行结束回调
     * @param msg 消息对象
     * @param endTime 调度结束时间
     * @param duration msg消息执行耗时
     */
    override fun onDispatchEnd(msg: String, endTime: Long, duration: Long) {
        dispatchEnd(endTime, duration)
    }

    /***
     * stack采样结束回调，耗时超过阈值时在上报线程中进行上报
     * @param monitorInfo 采样得到的监控信息
     */
    override fun onAfterStack(monitorInfo: MonitorInfo?) {
        // While a debugger is attached, nothing is reported, whatever the duration.
        if (android.os.Debug.isDebuggerConnected()) {
            Logger.d(TAG, "onAfterStack, in debugger mode.")
            return
        }
        if (monitorInfo != null) {
            // The check is strictly greater than: with the default threshold of 200, a duration of
            // 200 is not reported, but 201 is.
            if (monitorInfo.getDuration() > looperThreshold) {
                // Reporting is posted to the report thread with no delay, so the calling thread
                // does not build the report.
                ThreadManager.runInReportThread(Runnable {
                    LooperReport.gotoReport(monitorInfo)
                }, 0)
            }
        }
    }

    /*****
     * 消息监听开始
     * @param startTime 消息开始执行的入参timestamp
     */
    private fun dispatchStart(startTime: Long) {
        // The decision is made again for every message, so consecutive messages can be sampled
        // differently.
        needDispatch = LooperConfig.whetherPluginSampling()
        if (needDispatch) {
            stackProvider.dispatchStart(startTime)
        }
    }

    /***
     * 消息监听结束
     * @param endTime 消息执行结束的回调入参timestamp
     * @param duration 消息执行耗时
     */
    private fun dispatchEnd(endTime: Long, duration: Long) {
        // Follows the decision made in dispatchStart for the same message.
        if (needDispatch) {
            stackProvider.dispatchEnd(endTime, duration)
        }
        // Restored to the default, so an end that arrives without a preceding start still reaches
        // the provider.
        needDispatch = true
    }

    /***
     * looper观察者的绑定方法
     * @param looper 被监控的looper
     */
    fun prepare(looper: Looper) {
        looperName = looper.thread.name
        // Passes this observer as the callback, so the provider's results come back through
        // onAfterStack.
        stackProvider.prepare(looper.thread, looperThreshold, this)
    }

}
