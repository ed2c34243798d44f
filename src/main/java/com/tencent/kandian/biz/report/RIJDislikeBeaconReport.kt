/*
 * Sends feedback exposure and click events. Each builds JSON with RIJDislikeBeaconReportR5Builder,
 * always using channel ID 0 and the row key. Clicks also add the feedback type, tag ID and tag
 * name.
 */
package com.tencent.kandian.biz.report

import com.tencent.kandian.base.report.ReportTask

object RIJDislikeBeaconReport {

    private const val feedbackExposureEventCode = "kd_expo_feedback"
    private const val feedbackClickEventCode = "kd_click_feedback"

    fun feedbackExposureReport(rowKey: String) {
        val builder = RIJDislikeBeaconReportR5Builder()

        val jsonR5 = builder
            .addChannelID(0)
            .addRowKey(rowKey)
            .build()

        // The whole JSON goes in as one string through addJSONParams rather than as separate
        // parameters.
        ReportTask(feedbackExposureEventCode)
            .addJSONParams(jsonR5.toString())
            .report()
    }

    fun feedbackClickReport(
        rowKey: String,
        feedBackType: Int,
        feedBackTagID: Long,
        feedBackTagName: String
    ) {
        val builder = RIJDislikeBeaconReportR5Builder()

        val jsonR5 = builder
            .addFeedBackType(feedBackType)
            .addFeedBackTagId(feedBackTagID)
            .addFeedBackTagName(feedBackTagName)
            .addChannelID(0)
            .addRowKey(rowKey)
            .build()

        ReportTask(feedbackClickEventCode)
            .addJSONParams(jsonR5.toString())
            .report()
    }

}
