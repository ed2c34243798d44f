/*
 * Times article-detail startup per rowKey. recordOnLaunch stores an uptime timestamp, and
 * reportOnFirstFrameVisible removes it and reports the elapsed milliseconds, so recording must
 * come first.
 */
package com.tencent.kandian.biz.article.log

import android.os.SystemClock
import com.tencent.kandian.base.report.ReportTask

object ArticleDetailPerfLogger {

    private val pageLaunchTime = mutableMapOf<String, Long>()

    fun recordOnLaunch(rowKey: String) {
        pageLaunchTime[rowKey] = SystemClock.uptimeMillis()
    }

    fun reportOnFirstFrameVisible(rowKey: String, isNative: Boolean) {
        // Removing the entry means each launch is reported at most once, and a key that was never
        // recorded returns early without reporting.
        val timeCost = pageLaunchTime.remove(rowKey)?.let { SystemClock.uptimeMillis() - it } ?: return
        // The native flag is sent as 1 when isNative is true and 0 otherwise, through
        // compareTo(false).
        ReportTask("kd_quality_article_detail_startup_time")
            .addParam("time_cost", timeCost)
            .addParam("rowKey", rowKey)
            .addParam("native", isNative.compareTo(false))
            .report()
    }

}
