/*
 * Builds beacon report JSON with the R5 builder and sends it through ReportTask under fixed event
 * codes for banner, refresh, load-more and feed events. Feed exposure works in two steps:
 * updateExposureReportData snapshots an article's report data into a map keyed by article ID the
 * first time it becomes visible, and reportFeedsExposure later sends every entry not yet flagged
 * as reported. Nothing here removes entries, so each article ID is exposure-reported at most once
 * by this object. Click reports skip the map and recompute the data from the article's current
 * state.
 */
package com.tencent.kandian.biz.report

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.biz.behavior.RIJUserBehavior
import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import com.tencent.kandian.repo.feeds.RIJBaseItemViewType
import com.tencent.kandian.repo.feeds.RIJFeedsType
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.exposure.BeaconReportData
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object RIJFeedsBeaconReporter {

    private const val bannerExposureEventCode = "kd_expo_frontpage_banner";
    private const val bannerClickEventCode = "kd_click_frontpage_banner";
    private const val refreshEventCode = "kd_status_update_down";
    private const val loadMoreEventCode = "kd_status_update_up";

    private const val feedsExposureEventCode = "kd_expo_feeds";
    private const val feedsClickEventCode = "kd_click_feeds";

    /**
     * Keyed by mArticleID. It is concurrent so that adding entries and iterating in
     * reportFeedsExposure from different threads does not throw ConcurrentModificationException.
     */
    private val reportDataMap = ConcurrentHashMap<Long, BeaconReportData>();

    /**
     * The channel ID is fixed at 0, and refreshWay is reported as the caller passes it.
     */
    fun feedsRefreshReport(refreshWay: Int) {
        val reportJson = RIJFeedsBeaconReportR5Builder()
                .addChannelID(0)
                .addRefreshWay(refreshWay)
                .build()
        ReportTask(refreshEventCode)
                .addJSONParams(reportJson.toString())
                .report()
    }

    fun feedsLoadMoreReport() {
        val reportJson = RIJFeedsBeaconReportR5Builder()
                .addChannelID(0)
                .addRefreshWay(2)
                .build()
        ReportTask(loadMoreEventCode)
                .addJSONParams(reportJson.toString())
                .report()
    }

    fun feedsHeaderExposureReport(frameNum: Int, type: Int, url: String?) {
        val reportJson = RIJFeedsBeaconReportR5Builder()
                .addChannelID(0)
                .addMainTabId(1)
                .addFrameNum(frameNum)
                .addContentUrl(url ?: "")
                .addType(type)
                .build()
        ReportTask(bannerExposureEventCode)
                .addJSONParams(reportJson.toString())
                .report()
    }

    fun feedsHeaderClickReport(frameNum: Int, url: String?) {
        val reportJson = RIJFeedsBeaconReportR5Builder()
                .addChannelID(0)
                .addMainTabId(1)
                .addFrameNum(frameNum)
                .addContentUrl(url ?: "")
                .addType(2)
                .build()
        ReportTask(bannerClickEventCode)
                .addJSONParams(reportJson.toString())
                .report()
    }

    fun reportFeedsExposure() {
        reportDataMap.values.forEach {
            // Marking before sending means a later call skips this entry. The entry stays in the
            // map, so updateExposureReportData cannot re-add it.
            if (!it.isReported) {
                it.isReported = true
                val reportJson = RIJFeedsBeaconReportR5Builder()
                        .addChannelID(0)
                        .addMainTabId(1)
                        .addLayoutType(it.layoutType)
                        .addCardType(it.cardType)
                        .addContentType(it.contentType)
                        .addVideoReportInfo(it.videoReportInfo)
                        .addCornerMark(it.cornerMark)
                        .addRowKey(it.innerUniqueID ?: "")
                        .addUserLevel(it.userLevel)
                        .addToUin(it.toUin)
                        .addToPUin(it.toPUin)
                        .addKeepUp(it.keepUp)
                        .addLbsInfo(it.lbsInfo)
                        .addAlgorithmId(it.algorithmID)
                        .addBehaviorType(it.behaviorType)
                        .addContentUrl(it.url)
                        .build()
                ReportTask(feedsExposureEventCode)
                        .addJSONParams(reportJson.toString())
                        .report()
            }
        }
    }

    fun reportFeedsClick(articleInfo: AbsBaseArticleInfo) {
        // The data is rebuilt at click time, so layout, user level and behavior type reflect the
        // moment of the click, not the exposure snapshot.
        val reportInfo = beaconReportData(articleInfo)
        val reportJson = RIJFeedsBeaconReportR5Builder()
                .addChannelID(0)
                .addMainTabId(1)
                .addLayoutType(reportInfo.layoutType)
                .addCardType(reportInfo.cardType)
                .addContentType(reportInfo.contentType)
                .addVideoReportInfo(reportInfo.videoReportInfo)
                .addCornerMark(reportInfo.cornerMark)
                .addRowKey(reportInfo.innerUniqueID ?: "")
                .addUserLevel(reportInfo.userLevel)
                .addToUin(reportInfo.toUin)
                .addToPUin(reportInfo.toPUin)
                .addKeepUp(reportInfo.keepUp)
                .addLbsInfo(reportInfo.lbsInfo)
                .addAlgorithmId(reportInfo.algorithmID)
                .addBehaviorType(reportInfo.behaviorType)
                .addContentUrl(reportInfo.url)
                .build()
        ReportTask(feedsClickEventCode)
                .addJSONParams(reportJson.toString())
                .report()
    }

    fun updateExposureReportData(visibleArticleInfo: AbsBaseArticleInfo) {
        // Only the first sighting is stored. Later changes to the article do not reach its
        // exposure report, and two articles sharing an ID share one entry.
        if (!reportDataMap.containsKey(visibleArticleInfo.mArticleID)) {
            val reportData = beaconReportData(visibleArticleInfo)
            reportDataMap[visibleArticleInfo.mArticleID] = reportData
        }
    }

    // Maps the article's item view type and style to the reported card type
    private fun getCardType(articleInfo: AbsBaseArticleInfo): Int {
        // The two-item check wins over every other rule.
        if (articleInfo.isTwoItem) {
            return 6
        }
        val baseItemViewType = RIJBaseItemViewType.getBaseItemViewType(articleInfo)
        // Order matters. With base view type 126 the result is 5 whatever the style; with another
        // base type and articleStyle 9 it is 3; styles 11 and base types 2 or 126 both map to 5.
        return when {
            (baseItemViewType == 2 || baseItemViewType == 126) -> 5
            (articleInfo.articleStyle == 7) -> 1
            (articleInfo.articleStyle == 8) -> 2
            (articleInfo.articleStyle == 9) -> 3
            (articleInfo.articleStyle == 10) -> 4
            (articleInfo.articleStyle == 11) -> 5
            else -> 0
        }
    }

    private fun beaconReportData(visibleArticleInfo: AbsBaseArticleInfo): BeaconReportData {
        val reportData = BeaconReportData()
        reportData.channelID = visibleArticleInfo.mChannelID
        // DOUBLE maps to 1, BIG_IMAGE to 2, IMMERSIVE_VIDEO to 3, and any other mode to 0.
        // getHomePageMode is re-queried for each branch.
        val layoutType = when {
            RIJUserSettingUtils.getHomePageMode() == RIJUserSettingUtils.HomePageMode.DOUBLE -> 1
            RIJUserSettingUtils.getHomePageMode() == RIJUserSettingUtils.HomePageMode.IMMERSIVE_VIDEO -> 3
            RIJUserSettingUtils.getHomePageMode() == RIJUserSettingUtils.HomePageMode.BIG_IMAGE -> 2
            else -> 0
        }
        reportData.layoutType = layoutType
        reportData.cardType = getCardType(visibleArticleInfo)
        val contentType = when {
            // The video check runs first, so a video article that is also natively supported
            // reports 2.
            RIJFeedsType.isVideoArticle(visibleArticleInfo) -> 2
            RIJFeedsType.isSupportNative(visibleArticleInfo.mArticleContentUrl, visibleArticleInfo) -> 1
            else -> 0
        }
        reportData.contentType = contentType
        // Video report info is sent only for video content, with null turned into an empty string.
        reportData.videoReportInfo = if (reportData.contentType == 2) (visibleArticleInfo.videoReportInfo
                ?: "") else ""
        reportData.cornerMark = visibleArticleInfo.subscriptType
        reportData.innerUniqueID = visibleArticleInfo.innerUniqueID
        val feedsInfo = visibleArticleInfo.mSocialFeedInfo
        val masterUser = feedsInfo?.mMasterUser
        // toUin is 0 when there is no social feed info or master user.
        val toUin = masterUser?.getUin() ?: 0L
        reportData.toPUin = visibleArticleInfo.mSubscribeID
        reportData.toUin = toUin.toString()
        // An empty subscribe ID counts as 0. Any other value must parse as a Long, or toLong
        // throws NumberFormatException.
        val subscribeAccountUin = if (visibleArticleInfo.mSubscribeID.isEmpty()) 0L else visibleArticleInfo.mSubscribeID.toLong()
        // The social master user takes priority, and the subscribe account is the fallback. For
        // example, toUin 0 with mSubscribeID "123" queries user 123. Only cached user info is
        // read, so an uncached user yields level 0.
        val activeLevel = when {
            toUin > 0 -> {
                KanDianApplication.getRuntime().userInfoRepository.queryCacheUserInfo(toUin)?.activeLevel
                        ?: 0
            }
            subscribeAccountUin > 0 -> {
                KanDianApplication.getRuntime().userInfoRepository.queryCacheUserInfo(subscribeAccountUin)?.activeLevel
                        ?: 0
            }
            else -> 0
        }
        reportData.userLevel = activeLevel
        // keepUp and lbsInfo are always reported as 0 and an empty string.
        reportData.keepUp = 0
        reportData.lbsInfo = ""
        reportData.strategyId = visibleArticleInfo.mStrategyId
        reportData.algorithmID = visibleArticleInfo.mAlgorithmID
        // Behavior type is 1 only when operationBitmap is 0, otherwise it is 0.
        reportData.behaviorType = if (RIJUserBehavior.operationBitmap == 0) 1 else 0
        reportData.url = visibleArticleInfo.mArticleContentUrl;
        reportData.currentArticleInfo = visibleArticleInfo;
        return reportData
    }
}
