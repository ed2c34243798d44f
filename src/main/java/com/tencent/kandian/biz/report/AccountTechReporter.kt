/*
 * Reports cold-login timing when the main screen shows after a login that came from both the
 * splash and the login page. It adds a final stop to the shared login_measure_time tracker and
 * reports the gaps between consecutive stops.
 */
package com.tencent.kandian.biz.report

import android.content.Intent
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.MeasureTime

object AccountTechReporter {

    const val KEY_IS_FROM_SPLASH = "key_is_from_splash"

    const val EVENT_CODE_COLD_LOGIN_COST = "kd_quality_cold_login_cost"

    const val KEY_IS_FROM_LOGIN_PAGE = "key_is_from_login_page"

    private fun reportLoginCost() {
        val measureTime = MeasureTime.get("login_measure_time")
        val timeList = measureTime.end()
        val reportTask = ReportTask(EVENT_CODE_COLD_LOGIN_COST)
        // Each parameter is named after the later stop and holds its gap from the previous stop.
        // For example, stops at 100 and 350 ms give 250; index 0 adds nothing.
        for (i in 0 until timeList.size) {
            if (i > 0) {
                val first = timeList[i] as MeasureTime.Stop
                val second = timeList[i - 1] as MeasureTime.Stop
                reportTask.addParam(first.name, (first.timeMills - second.timeMills).toString())
            }
        }
        reportTask.report()
    }

    fun report(intent: Intent) {
        val isFromLoginPage = intent.getBooleanExtra(KEY_IS_FROM_LOGIN_PAGE, false)
        val isFromSplash = intent.getBooleanExtra(KEY_IS_FROM_SPLASH, false)
        if (isFromLoginPage && isFromSplash) {
            // Removing both extras makes a repeated call with the same intent skip reporting.
            intent.removeExtra(KEY_IS_FROM_LOGIN_PAGE)
            intent.removeExtra(KEY_IS_FROM_SPLASH)
            MeasureTime.get("login_measure_time")
                .addStop("main_activity_show")
            reportLoginCost()
        }
    }
}
