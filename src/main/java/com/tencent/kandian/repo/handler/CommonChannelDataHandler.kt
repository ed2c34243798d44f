package com.tencent.kandian.repo.handler

import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticlePBInfo
import com.tencent.kandian.repo.proto.articlesummary.articlesummary

/**
 * Turns the feed articles stored in their message form (AbsBaseArticlePBInfo, as the channel article list sent them)
 * back into feed articles.
 */
object CommonChannelDataHandler {
    private const val TAG = "CommonChannelDataHandler"

    /** The stored articles in their order; one whose bytes don't parse is dropped, as is one the feed filters out. */
    fun parseArticleList(channelID: Int, pbInfoList: List<AbsBaseArticlePBInfo>): List<AbsBaseArticleInfo> {
        val articleList = ArrayList<AbsBaseArticleInfo>(pbInfoList.size)
        for (pbInfo in pbInfoList) {
            val bytes = pbInfo.articleSummary ?: continue
            val summary = try {
                articlesummary.ArticleSummary().mergeFrom(bytes)
            } catch (e: Exception) {
                QLog.d(TAG, 1, "stored article ${pbInfo.innerUniqueID} does not parse: ${e.message}")
                continue
            }
            val articleInfo = RIJChannelDataProcessHandler.convertArticleInfo(summary, channelID)
            if (RIJChannelDataProcessHandler.filterArticle(articleInfo)) continue
            articleInfo.mRecommendSeq = pbInfo.recommendSeq
            articleList.add(articleInfo)
        }
        return articleList
    }

    /** The message form of an article of the channel article list, to be stored. */
    fun toArticlePBInfo(summary: articlesummary.ArticleSummary, articleInfo: AbsBaseArticleInfo): AbsBaseArticlePBInfo =
        AbsBaseArticlePBInfo().apply {
            id = articleInfo.mArticleID
            recommendSeq = articleInfo.mRecommendSeq
            innerUniqueID = articleInfo.innerUniqueID
            updateTime = System.currentTimeMillis()
            articleSummary = summary.toByteArray()
        }
}
