/*
 * Times app use and reports it, and reports app-open events. startAppUseTimeRecord stamps two
 * named timers with one uptime reading, and endAppUseTimeRecordAndReport ends both with one shared
 * reading, so both timers cover the same span. If start finds the main timer still marked started,
 * it sends a separate report before restarting it.
 */
package com.tencent.kandian.base.app

import android.os.SystemClock
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.MeasureTime
import com.tencent.kandian.base.util.duration

object ApplicationReporter {

    private const val MEASURE_APP_USE_TIME_KEY = "com.tencent.kandian.app.use.time"
    private const val MEASURE_APP_USE_TIME_CRASH_KEY = "com.tencent.kandian.app.use.time.crash"

    private const val REPORT_LAUNCH_TYPE_COLD_LAUNCH = "0"
    private const val REPORT_LAUNCH_TYPE_HOT_LAUNCH = "1"

    /**
     * 开启计时
     */
    fun startAppUseTimeRecord() {
        val time = MeasureTime.get(MEASURE_APP_USE_TIME_KEY)
        if (time.started) {
            ReportTask("kd_quality_use_time_crash_situation")
                .report()
        }
        // This reads uptimeMillis despite the variable name, so the durations leave out time the
        // device spent in deep sleep.
        val elapsedRealtime = SystemClock.uptimeMillis()
        time.start(elapsedRealtime)
        MeasureTime.get(MEASURE_APP_USE_TIME_CRASH_KEY)
            .start(elapsedRealtime)
    }

    /**
     * 计时结束并上报时长
     * @param fromCrash 是否是crash触发，默认为false
     */
    fun endAppUseTimeRecordAndReport(fromCrash: Boolean = false) {
        val time = MeasureTime.get(MEASURE_APP_USE_TIME_KEY)
        val elapsedRealtime = SystemClock.uptimeMillis()
        reportUseTime(time.end(elapsedRealtime).duration())

        val crashTime = MeasureTime.get(MEASURE_APP_USE_TIME_CRASH_KEY)
        // The crash timer is always ended, but its duration is reported only when fromCrash is
        // true; the normal duration is reported in both cases.
        val crashDuration = crashTime.end(elapsedRealtime).duration()
        if (fromCrash) {
            reportUseTimeForCrash(crashDuration)
        }
    }

    /**
     * 打开app上报
     */
    fun reportOpenApp(coldLaunch: Boolean, isFirstLaunch: Boolean) {
        // The "appin" param is "0" for a cold launch and "1" for a hot launch.
        val task = ReportTask("kd_click_open_app")
            .addParam(
                "appin",
                if (coldLaunch)
                    REPORT_LAUNCH_TYPE_COLD_LAUNCH
                else
                    REPORT_LAUNCH_TYPE_HOT_LAUNCH
            )

        // 首次冷启动增加激活数据
        if (coldLaunch && isFirstLaunch) {
            task.addParam("activate_type", 1)
        }

        task.report()
    }

    private fun reportUseTime(timeMills: Long) {
        ReportTask("kd_time_allpage")
            .addParam("duration", timeMills)
            .report()
    }

    private fun reportUseTimeForCrash(timeMills: Long) {
        ReportTask("kd_time_allpage_crash")
            .addParam("duration", timeMills)
            .report(true)
    }
}
