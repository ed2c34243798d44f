/*
 * Reports cold-start timing once per setting of isColdStartReport, and only when the intent marks
 * the start as coming from the splash. It adds a main_page_show stop to the shared start tracker,
 * turns consecutive stops into named durations, and flags whether a valid business splash exists.
 */
package com.tencent.kandian.biz.report

import android.content.Intent
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.MeasureTime

object AppStartTechReporter {

    const val APP_CODE_START_MEASURE_KEY = "app_code_start_measure_key"

    const val KEY_FROM = "key_app_start_from"
    const val FROM_SPLASH = 1
    const val FROM_JUMP = 2
    const val FROM_OTHER = 3

    /**
     * Application attachBaseContext
     */
    const val APP_CODE_START_POINT_ATTACH_CONTEXT = "attach_context"

    /**
     * Application onCreate
     */
    const val APP_CODE_START_POINT_APPLICATION_ONCREATE = "application_onCreate"

    /**
     * Splash activity onCreate
     */
    const val APP_CODE_START_POINT_SPLASH = "splash_onCreate"

    /**
     * Main activity show
     */
    const val APP_CODE_START_POINT_MAIN_ACTIVITY_SHOW = "main_page_show"

    /**
     * 是否有业务闪屏
     */
    const val APP_CODE_START_HAS_BUSINESS = "app_code_start_has_business"

    /**
     * Event
     */
    const val EVENT_CODE_APP_COLD_START = "kd_quality_app_cold_start"

    /**
     * should report
     */
    var isColdStartReport = false

    private fun reportAppStartCost() {
        val measureTime = MeasureTime.get(APP_CODE_START_MEASURE_KEY)
        val timeList = measureTime.end()
        val reportTask = ReportTask(EVENT_CODE_APP_COLD_START)
        // Each stop after the first gives its gap from the previous stop, keyed by its own name.
        // For example, stops at 0, 40 and 120 ms give 40 and 80.
        for (i in 0 until timeList.size) {
            if (i > 0) {
                val first = timeList[i] as MeasureTime.Stop
                val second = timeList[i - 1] as MeasureTime.Stop
                reportTask.addParam(first.name, (first.timeMills - second.timeMills).toString())
            }
        }

        // Sent as 1 when getValidBusinessSplashData returns non-null, otherwise as 0.
        val hasBusinessSplash = KanDianApplication
            .getRuntime()
            .splashRepository
            .getValidBusinessSplashData() != null
        reportTask.addParam(APP_CODE_START_HAS_BUSINESS, if (hasBusinessSplash) 1 else 0)
        reportTask.report()
    }

    fun report(intent: Intent) {
        if (isColdStartReport) {
            // The flag is cleared before the source is checked, so a non-splash start also uses up
            // the single report.
            isColdStartReport = false
            // A missing extra defaults to FROM_OTHER, which skips reporting.
            val from = intent.getIntExtra(KEY_FROM, FROM_OTHER)
            if (from == FROM_SPLASH) {
                intent.removeExtra(KEY_FROM)
                MeasureTime.get(APP_CODE_START_MEASURE_KEY)
                    .addStop(APP_CODE_START_POINT_MAIN_ACTIVITY_SHOW)
                reportAppStartCost()
            }
        }
    }
}
