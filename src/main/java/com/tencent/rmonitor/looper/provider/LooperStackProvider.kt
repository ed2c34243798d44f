package com.tencent.rmonitor.looper.provider

import com.tencent.rmonitor.looper.listener.IMonitorCallback

/**
 * Driven by the Looper's Printer logging: dispatchStart runs before each message and dispatchEnd
 * after it.
 */
internal interface LooperStackProvider {
    /**
     * 监控主线程Looper是否处理消息的准备工作
     */
    fun prepare(
        creatorThread: Thread,
        threshold: Int,
        iMonitorCallback: IMonitorCallback
    ): Boolean

    /**
     * Looper: android.util.Printer.println(">>>>> Dispatching to...")
     * 回调时机：msg执行之前
     * <br></br><br></br>
     * 在此刻发送一个消息, 一段时间后去采集堆栈
     */
    fun dispatchStart(startTime: Long)

    /**
     * Looper: android.util.Printer.println("<<<<< Finished to...")
     * <br></br><br></br>
     * 检测是否超过阈值
     * - 如果超过阈值, 则上报 looper 耗时数据
     */
    fun dispatchEnd(endTime: Long, duration: Long)
}
