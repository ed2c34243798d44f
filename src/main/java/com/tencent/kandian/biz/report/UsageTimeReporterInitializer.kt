/*
 * Counts foreground usage time in five-minute rounds after login, and sends one login notification
 * shortly after login. onLogin starts UsageTimeReporter and sends the notification request.
 * UsageTimeReporter drives a CountDownTimer, and each round that finishes under the daily cap
 * posts a usage report and starts the next round. Background events save the remaining time and a
 * timestamp to LocalConfig. Foreground events reload them and resume, unless the saved timestamp
 * is before today's midnight, in which case they reset the daily count and start a full round.
 * Foreground events only restart the timer after start has set isRunning.
 */
package com.tencent.kandian.biz.report

import android.os.CountDownTimer
import com.tencent.kandian.base.app.AppBackgroundEvent
import com.tencent.kandian.base.app.AppForegroundEvent
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xefb.oidb_cmd0xefb
import com.tencent.kandian.repo.proto.ugc_level_login.UgcLevelLogin
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.kandian.thread.uiThread
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AppInitializer
class UsageTimeReporterInitializer : BaseInitializer() {
    /**
     * Restarts reporting from a full round on every login. The notification is sent in a
     * main-scope coroutine passed to uiThread with 5000. Success is logged only when the code is 0
     * and the body is non-empty; any other result is logged with its code and message, with no
     * retry.
     */
    override fun onLogin() {
        UsageTimeReporter.start()

        uiThread(5000) {
            MainScope().launch {
                // 上报 UgcLevelLogin
                val req = UgcLevelLogin.LoginNotifyRequest()
                req.uin.set(kdId)
                req.ts.set(System.currentTimeMillis())
                val rsp = ssoRequest.sendCmdRequestAsync(
                    "trpc://trpc.tkdqq.ugc_level_login.UgcLevelLogin/LoginNotify",
                    req.toByteArray()
                )
                if (rsp.code == 0 && rsp.data != null && rsp.data.isNotEmpty()) {
                    QLog.i("postUsageTimeReport", "onLogin: succeed")
                } else {
                    QLog.i("postUsageTimeReport", "onLogin: ${rsp.code}, ${rsp.msg}")
                }
            }
        }
    }

    object UsageTimeReporter {

        private const val LAST_RECORD_TIME_KEY = "utr_last_record_time"

        private const val REMAINING_TIME_KEY = "utr_remaining_time"

        private const val REPORT_TIMES_KEY = "utr_report_times"

        // 5 min
        private const val DEFAULT_REMAINING_TIME = 5 * 60 * 1000L

        /**
         * Captured once when the object initializes, so it is the process start time, not the time
         * of each read. As the fallback for lastRecordTime, it counts as cross-day only if the
         * process started before today's midnight.
         */
        private val DEFAULT_LAST_RECORD_TIME = System.currentTimeMillis()

        private var lastRecordTime: Long = DEFAULT_LAST_RECORD_TIME

        /**
         * Milliseconds left in the current round. onTick updates it, writeRemainingTimeToLocal
         * saves it, and readRemainingTimeFromLocal reloads it.
         */
        private var remainingTime: Long = 0

        private var isRunning: Boolean = false

        private const val COUNT_DOWN_INTERVAL = 5 * 1000L

        /**
         * The foreground check allows reportTimes equal to 12 and restarts the timer, but onFinish
         * requires fewer than 12, so that round posts nothing and clears isRunning.
         */
        private const val MAX_REPORT_TIMES_PER_DAY = 12

        private var timer: UsageTimeCountDownTimer? = null

        /**
         * Counts successful reports today. Only the success branch of postUsageTimeReport
         * increments it, and the cross-day branch resets it; both write it under REPORT_TIMES_KEY.
         */
        var reportTimes: Int = 0

        init {
            LifecycleEventBus.observeForever(ThreadMode.ORIGIN, AppForegroundEvent::class.java) {
                // Cancelling first keeps a second timer from running alongside the old one.
                // Example: saved at 23:58 and resumed at 00:10, the saved time is before today's
                // midnight, so the count resets to 0 and the round restarts at 300000 ms.
                timer?.cancel()
                if (isRunning && reportTimes <= MAX_REPORT_TIMES_PER_DAY) {
                    // 读取本地数据
                    readRemainingTimeFromLocal()
                    // 每次进入前台，从本地读取 remainingTime
                    timer = if (isCrossDay(lastRecordTime)) {
                        // 跨天，重置 reportTimes，从 5min 开始计时
                        QLog.i("postUsageTimeReport", "AppForegroundEvent::crossDay: remainingTime = $DEFAULT_REMAINING_TIME")
                        reportTimes = 0
                        LocalConfig.set(REPORT_TIMES_KEY, reportTimes)
                        UsageTimeCountDownTimer(DEFAULT_REMAINING_TIME, COUNT_DOWN_INTERVAL)
                    } else {
                        // 没有跨天，从 remainingTime 开始计时
                        QLog.i("postUsageTimeReport", "AppForegroundEvent::notCrossDay: remainingTime = $remainingTime")
                        reportTimes = LocalConfig.getInt(REPORT_TIMES_KEY, 0)
                        UsageTimeCountDownTimer(remainingTime, COUNT_DOWN_INTERVAL)
                    }
                    timer?.start()
                } else {
                    QLog.i("postUsageTimeReport", "AppForegroundEvent: the timer is not running")
                }
            }
            LifecycleEventBus.observeForever(ThreadMode.ORIGIN, AppBackgroundEvent::class.java) {
                // 保存时间
                writeRemainingTimeToLocal()
                // 停止计时器计时
                timer?.cancel()
            }
        }

        private fun readRemainingTimeFromLocal() {
            remainingTime = LocalConfig.getLong(REMAINING_TIME_KEY, DEFAULT_REMAINING_TIME)
            lastRecordTime = LocalConfig.getLong(LAST_RECORD_TIME_KEY, DEFAULT_LAST_RECORD_TIME)
            QLog.i("postUsageTimeReport",
                "readRemainingTimeFromLocal: remainingTime = $remainingTime, lastRecordTime = $lastRecordTime")
        }

        private fun writeRemainingTimeToLocal() {
            LocalConfig.setLong(REMAINING_TIME_KEY, remainingTime)
            LocalConfig.setLong(LAST_RECORD_TIME_KEY, System.currentTimeMillis())
            QLog.i("postUsageTimeReport",
                "writeRemainingTimeToLocal: remainingTime = $remainingTime, timestamp = ${System.currentTimeMillis()}")
        }

        /**
         * Returns true when timestamp is before midnight today in the default time zone. Example:
         * if today's midnight is 1000000 ms, a timestamp of 999999 returns true and 1000000
         * returns false.
         */
        fun isCrossDay(timestamp: Long): Boolean {
            // 获取当天的零点时间戳
            val calendar = Calendar.getInstance().apply {
                time = Date()
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val zeroTimestamp = calendar.timeInMillis
            QLog.i("postUsageTimeReport", "isCrossDay: $timestamp, $zeroTimestamp")
            return timestamp < zeroTimestamp
        }

        class UsageTimeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Called by CountDownTimer about every 5 s, which is COUNT_DOWN_INTERVAL.
                remainingTime = millisUntilFinished
                QLog.i("postUsageTimeReport", "onTick: remainingTime = $remainingTime")
            }

            /**
             * reportTimes only rises after the asynchronous response arrives, so this check sees
             * the count from before the pending report. Failed reports are not counted, so rounds
             * keep going.
             */
            override fun onFinish() {
                // 上报时长，并进行计数
                if (reportTimes < MAX_REPORT_TIMES_PER_DAY) {
                    // 如果今天上报的次数不超过 MAX_REPORT_TIMES_PER_DAY 则进行上报
                    postUsageTimeReport()
                    // 上报完毕之后，开启下一轮计时
                    timer = UsageTimeCountDownTimer(DEFAULT_REMAINING_TIME, COUNT_DOWN_INTERVAL)
                    timer?.start()
                } else {
                    // Stops for good: foreground events skip once isRunning is false, until start
                    // is called again.
                    timer?.cancel()
                    isRunning = false
                }
            }
        }

        /** 上报看点浏览使用时长 */
        fun postUsageTimeReport() {
            QLog.i("postUsageTimeReport", "postUsageTimeReport: reportTimes = $reportTimes")
            // 上报使用时长
            MainScope().launch {
                val req = oidb_cmd0xefb.ReqBody()
                req.uin.set(kdId)
                // Sent in seconds, while the values kept in LocalConfig are in milliseconds.
                req.timestamp.set(System.currentTimeMillis() / 1000)
                req.time_interval.set(5)
                QLog.i("postUsageTimeReport",
                    "postUsageTimeReport: timestamp(s) = ${System.currentTimeMillis() / 1000}")
                val rsp = ssoRequest.sendCmdRequestAsync(
                    "oidbv2://0xefb/1",
                    req.toByteArray()
                )
                if (rsp.code != 0) {
                    QLog.i("postUsageTimeReport", "postUsageTimeReport: ${rsp.code}, ${rsp.msg}")
                } else {
                    QLog.i("postUsageTimeReport", "postUsageTimeReport: succeed")
                    // 已上报今天上报的次数 + 1
                    reportTimes++
                    LocalConfig.set(REPORT_TIMES_KEY, reportTimes)
                }
            }
        }

        /**
         * Ignores any saved remainingTime and does not reset reportTimes; the count is reloaded or
         * reset on the next foreground event.
         */
        fun start() {
            timer?.cancel()
            isRunning = true
            timer = UsageTimeCountDownTimer(DEFAULT_REMAINING_TIME, COUNT_DOWN_INTERVAL)
            timer?.start()
            QLog.i("postUsageTimeReport", "start: remainingTime = $DEFAULT_REMAINING_TIME")
        }

        fun stop() {
            // Does not save remainingTime, unlike the background handler.
            timer?.cancel()
            isRunning = false
        }
    }
}
