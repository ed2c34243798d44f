/*
 * A fluent wrapper that stores one RealTimeReportInfo through info and hands it to the app's
 * real-time report repository when report is called.
 */
package com.tencent.kandian.base.report

import com.tencent.kandian.base.app.reportRuntime
import com.tencent.kandian.log.QLog

class RealTimeReportTask {

    private var reportInfo: RealTimeReportInfo? = null

    /**
     * Replaces any earlier info and returns this, so calls can be chained.
     */
    fun info(reportInfo: RealTimeReportInfo): RealTimeReportTask {
        this.reportInfo = reportInfo
        return this
    }

    /**
     * Without a prior info call, nothing is sent and an error is logged. Calling report again
     * resends the same info.
     */
    fun report() {
        val tempReportInfo = reportInfo
        if (tempReportInfo != null) {
            reportRuntime.realTimeReportRepository.reportUserOperation(tempReportInfo)
        } else {
            QLog.eWithReport(TAG, "report failed, must set reportInfo")
        }
    }

    companion object {
        const val TAG = "KanDianReport.RealTimeReportTask"
    }
}
