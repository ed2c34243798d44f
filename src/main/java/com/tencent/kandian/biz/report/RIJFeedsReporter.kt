/*
 * Sends feed click and exposure events as report tasks, each carrying ids in r2 to r4 and a JSON
 * r5 built by RIJFeedsReportR5Builder. A click is reported at once from its article. An exposure
 * is first recorded per article id by updateExposureReportData and later flushed by
 * reportFeedsExposure, which marks each record so that later flushes skip it. The records sit in a
 * concurrent map held by this singleton, so recording and flushing can run on different threads.
 */
package com.tencent.kandian.biz.report

import com.tencent.kandian.base.report.BigTReportTask
import com.tencent.kandian.biz.behavior.RIJUserBehavior
import com.tencent.kandian.repo.feeds.RIJFeedsType
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.exposure.BaseReportData
import java.util.concurrent.ConcurrentHashMap

object RIJFeedsReporter {

    /**
     * Event ids passed to BigTReportTask; exposure and click each use their own.
     */
    private const val feedsExposureBigT = "0X8007626"
    private const val feedsClickBigT = "0X8007625"

    /**
     * Keyed by mArticleID and holds one record per article, the first one recorded.
     */
    private val reportDataMap = ConcurrentHashMap<Long, BaseReportData>()

    fun reportFeedsClick(articleInfo: AbsBaseArticleInfo) {
        // behavior_type is 1 only when RIJUserBehavior.operationBitmap is 0, otherwise 0, and a
        // null innerUniqueID is sent as an empty rowkey.
        val r5 = RIJFeedsReportR5Builder()
            .addAlgorithmId(articleInfo.mAlgorithmID)
            .addFeedsType(RIJFeedsType.reportFeedsType(articleInfo))
            .addChannelID(articleInfo.mChannelID.toLong())
            .addRowKey(articleInfo.innerUniqueID ?: "")
            .addCardPos(articleInfo.feedsFirstExposurePos)
            .addBehaviorType(if (RIJUserBehavior.operationBitmap == 0) 1 else 0)
            .addEntryPath(RIJUserBehavior.entryPath)
            .build()
        // r3 carries mArticleID here, while the exposure report puts the record's reportID in r3.
        BigTReportTask(feedsClickBigT)
            .toUin(articleInfo.mSubscribeID)
            .fromType(1)
            .count(1)
            .r2(articleInfo.mFeedId.toString())
            .r3(articleInfo.mArticleID.toString())
            .r4(articleInfo.mStrategyId.toString())
            .r5(r5.toString())
            .report()
    }

    fun reportFeedsExposure() {     // 上报Feed流的曝光情报
        // ConcurrentHashMap iteration is weakly consistent, so a record added during a flush may
        // or may not be sent in this round.
        reportDataMap.values.forEach {
            if (!it.isReported) {
                // The flag is set before the report is built and sent, so if sending throws, later
                // flushes still skip this record.
                it.isReported = true
                // entry_path comes from the value saved when the exposure was recorded, but
                // behavior_type reads operationBitmap at flush time.
                val r5 = RIJFeedsReportR5Builder()
                    .addAlgorithmId(it.algorithmID)
                    .addFeedsType(it.articleType)
                    .addChannelID(it.channelID.toLong())
                    .addRowKey(it.innerUniqueID ?: "")
                    .addCardPos(it.position)
                    .addBehaviorType(if (RIJUserBehavior.operationBitmap == 0) 1 else 0)
                    .addEntryPath(it.entryPath)
                    .build()
                BigTReportTask(feedsExposureBigT)
                    .toUin(it.toUin)
                    .fromType(1)
                    .count(1)
                    .r2(it.feedId.toString())
                    .r3(it.reportID.toString())
                    .r4(it.strategyId.toString())
                    .r5(r5.toString())
                    .report()

            }
        }
    }

    fun updateExposureReportData(visibleArticleInfo: AbsBaseArticleInfo, exposeTime: Long) {
        // Repeated exposures of an article are ignored, so the saved exposeTime, position and
        // entry path stay those of its first exposure.
        if (!reportDataMap.containsKey(visibleArticleInfo.mArticleID)) {
            val data = BaseReportData().apply {
                strategyId = visibleArticleInfo.mStrategyId
                algorithmID = visibleArticleInfo.mAlgorithmID
                // An empty mVideoVid is stored as null, so the record then has no vid.
                videoVid = if (visibleArticleInfo.mVideoVid.isNotEmpty()) visibleArticleInfo.mVideoVid else null
                articleType = RIJFeedsType.reportFeedsType(visibleArticleInfo)
                serverContext = visibleArticleInfo.mServerContext
                parentArticleInfo = visibleArticleInfo
                currentArticleInfo = visibleArticleInfo
                innerUniqueID = visibleArticleInfo.innerUniqueID
                this.exposeTime = exposeTime
                position = visibleArticleInfo.feedsFirstExposurePos
                // Saved now because RIJUserBehavior.entryPath may change before the flush reads
                // this record.
                this.entryPath = RIJUserBehavior.entryPath
                feedId = visibleArticleInfo.mFeedId
                channelID = visibleArticleInfo.mChannelID
                toUin = visibleArticleInfo.mSubscribeID
            }
            reportDataMap[visibleArticleInfo.mArticleID] = data
        }
    }
}
