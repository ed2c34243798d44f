/*
 * Preloads native article detail content for a list of feed articles, but only when the remote
 * config flag allows it. preload checks the flag once and then hands each article to
 * preloadSingleArticle in list order. Videos, articles that cannot be shown natively, and articles
 * whose content the detail repository already caches are skipped. Every other article is fetched
 * remotely with the Preload request type.
 */
package com.tencent.kandian.biz.article.natives

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config525
import com.tencent.kandian.repo.article.Ad6ReqType
import com.tencent.kandian.repo.feeds.RIJFeedsType
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

internal object ArticleDetailNativePreloader {

    private const val TAG = "ArticleDetailNativePreloader"

    private suspend fun preloadSingleArticle(
        articleInfo: AbsBaseArticleInfo
    ) {
        if (RIJFeedsType.isVideoArticle(articleInfo)) {
            QLog.d(TAG, "preload: ignore video --> ${articleInfo.toSString()}")
            return
        }
        if (!RIJFeedsType.isSupportNative(articleInfo.mArticleContentUrl, articleInfo)) {
            QLog.d(TAG, "preload: ignore webView article --> ${articleInfo.toSString()}")
            return
        }

        val repo = KanDianApplication.getRuntime().articleDetailRepository

        // The cache lookup uses the same innerUniqueID that the fetch below passes on.
        if (repo.getCacheArticleContent(articleInfo.innerUniqueID) != null) {
            QLog.d(TAG, "preload: ignore already cached --> ${articleInfo.toSString()}")
            return
        }

        QLog.d(TAG, "preload: ${articleInfo.toSString()}")
        // If the subscribe ID does not parse as a Long, for example when it is empty or not a
        // number, 0 is sent instead.
        repo.getRemoteArticleContent(
            articleInfo.mArticleContentUrl,
            articleInfo.innerUniqueID,
            articleInfo.mSubscribeID.toLongOrNull() ?: 0L,
            Ad6ReqType.Preload
        )
    }

    suspend fun preload(
        list: List<AbsBaseArticleInfo>
    ) {
        // The flag is read once per call, so it controls the whole list, and a disabled flag skips
        // even the filtering.
        if (!RemoteConfig.get(Config525::class.java).articleDetailPreloadEnable()) {
            return
        }

        // An empty list does nothing.
        list.forEach { articleInfo ->
            preloadSingleArticle(articleInfo)
        }
    }
}
