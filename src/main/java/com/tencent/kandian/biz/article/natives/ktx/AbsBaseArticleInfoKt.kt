/*
 * Turns an article's identifiers (row key, channel, subscribe ID and algorithm ID) into the
 * payloads used for like, favorite, follow, real-time and event-code reporting. Each builder reads
 * the article's current fields and fills the remaining slots with fixed constants.
 */
package com.tencent.kandian.biz.article.natives.ktx

import com.tencent.kandian.base.report.RealTimeReportInfo
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.biz.dianzan.DianZanReportData
import com.tencent.kandian.biz.favorite.FavoriteReportUtils
import com.tencent.kandian.biz.follow.FollowReportData
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * The like flag fills its own slot as 1 or 0, and every other numeric argument is a fixed
 * constant, so only sceneType and liked vary between calls.
 */
fun AbsBaseArticleInfo.toDianZanReportData(
    liked: Boolean,
    sceneType: Int
) = DianZanReportData(
    mSubscribeID,
    innerUniqueID,
    mChannelID.toLong(),
    2,
    sceneType,
    if (liked) 1 else 0,
    1,
    mFeedType,
    0,
    0,
    0,
    0,
    0,
    0,
    0,
    1
)

/**
 * operate is 1 when the article is being favorited and 2 when it is not.
 */
fun AbsBaseArticleInfo.toFavoriteReportData(
    favorite: Boolean,
) = FavoriteReportUtils.FavoriteReportData(
    articleId = innerUniqueID,
    favoriteSource = 2,
    favoriteObjType = 1,
    algorithmId = mAlgorithmID.toString(),
    operate = if (favorite) 1 else 2,
)

fun AbsBaseArticleInfo.toFollowReportData(
    clickType: Int
) = FollowReportData(
    topuin = mSubscribeID,
    clickType = clickType,
    channelId = mChannelID.toLong(),
    rowkey = innerUniqueID,
    scene = 1,
    contentType = 2
)

/**
 * The operation code is passed to the constructor, and the article fields are then set on the new
 * instance.
 */
fun AbsBaseArticleInfo.toRealTimeReportInfo(
    operation: Int
) = RealTimeReportInfo(operation).apply {
    mInnerId = innerUniqueID
    mAlgorithmId = mAlgorithmID.toInt()
    mChannelId = mChannelID.toInt()
}

/**
 * Each addParam is chained on the result of the previous call, so the finished task carries all
 * five parameters.
 */
fun AbsBaseArticleInfo.toReportTask(
    eventCode: String
) = ReportTask(eventCode)
    .addParam("rowkey", innerUniqueID)
    .addParam("channel_id", mChannelID)
    .addParam("topuin", mSubscribeID)
    .addParam("algorithm_id", mAlgorithmID)
    .addParam("content_source_from", contentSourceFrom)
