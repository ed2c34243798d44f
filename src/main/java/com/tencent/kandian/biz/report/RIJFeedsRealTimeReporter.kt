/*
 * Builds real-time report records from feed article data and sends them through
 * RealTimeReportTask. updateRealTimeReportInfo gathers exposure records per article id.
 * feedsExposureReport later sends them in one pass and flags each as reported. Click and video
 * reports skip the map and are sent at once.
 */
package com.tencent.kandian.biz.report

import android.text.TextUtils
import com.tencent.kandian.base.report.RealTimeReportInfo
import com.tencent.kandian.base.report.RealTimeReportTask
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import java.util.concurrent.ConcurrentHashMap

object RIJFeedsRealTimeReporter {
    private const val OP_FEEDS_CLICK = 1
    private const val OP_FEEDS_VIDEO = 24

    private const val OP_SOURCE_FEED_INFO = 0
    /**
     * Keyed by article id. Entries are never removed here, so each article is exposure-reported at
     * most once.
     */
    private val realTimeReportInfoMap = ConcurrentHashMap<Long, RealTimeReportInfo>()

    private fun createRealTimeReportInfo(visibleArticleInfo: AbsBaseArticleInfo, operation: Int): RealTimeReportInfo {
        val info = RealTimeReportInfo(operation)
        info.mOpSource = OP_SOURCE_FEED_INFO
        // An empty inner id leaves the record's default in place.
        if (!TextUtils.isEmpty(visibleArticleInfo.innerUniqueID)) {
            info.mInnerId = visibleArticleInfo.innerUniqueID //上报专用id
        }
        info.mSourceArticleId = visibleArticleInfo.mArticleID
        info.mAlgorithmId = visibleArticleInfo.mAlgorithmID.toInt()
        info.mChannelId = 0 //频道id现在为0
        info.preloadReqInfo = ""
        val videoData = RealTimeReportInfo.VideoExtraRepoerData()
        videoData.videoDuration = visibleArticleInfo.mVideoDuration
        info.mVideoExtraReportData = videoData
        return info
    }

    fun updateRealTimeReportInfo(visibleArticleInfo: AbsBaseArticleInfo, operation: Int) {
        // Only the first call for an article id creates a record, so that call's operation is kept
        // even if later calls pass another.
        if (!realTimeReportInfoMap.containsKey(visibleArticleInfo.mArticleID)) {
            val info = createRealTimeReportInfo(visibleArticleInfo, operation)
            realTimeReportInfoMap[visibleArticleInfo.mArticleID] = info
        }
    }

    fun feedsExposureReport() {
        for (info in realTimeReportInfoMap.values) {
            if (!info.mIsReported) {
                RealTimeReportTask()
                    .info(info)
                    .report()
                // Flagged after sending so that a later exposure pass skips it.
                info.mIsReported = true
            }
        }
    }

    /**
     * Builds a fresh record outside the map, so clicks leave exposure state untouched.
     */
    fun feedsClickReport(articleInfo: AbsBaseArticleInfo) {
        val info = createRealTimeReportInfo(articleInfo, OP_FEEDS_CLICK)
        RealTimeReportTask()
            .info(info)
            .report()
    }

    /**
     * The record carries only the operation code and no article fields.
     */
    fun feedsVideoReport() {
        val info = RealTimeReportInfo(OP_FEEDS_VIDEO)
        RealTimeReportTask()
            .info(info)
            .report()
    }
}
