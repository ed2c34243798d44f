package com.tencent.kandian.biz.feeds

import android.app.Activity
import android.net.Uri
import com.tencent.kandian.biz.main.JumpHandler
import com.tencent.kandian.biz.main.recommend.RIJRecommendAdapter
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/** What a tap on a feed card does, and the jump link that carries a feed article. */
object RIJFeedsHandlerClick {
    private const val TAG = "RIJFeedsHandlerClick"
    private const val NATIVE_ARTICLE_URI_PREFIX =
        "kandianapi://readinjoy/open?src_type=internal&target=3&articleContentUrl="

    /**
     * Opens the tapped article in the native article page (JumpHandler target 3) and marks it
     * read, so the list shows it as read.
     */
    fun handleArticleItemClickFunc(activity: Activity?, articleInfo: AbsBaseArticleInfo, adapter: RIJRecommendAdapter) {
        if (activity == null) {
            QLog.i(TAG, "handleArticleItemClickFunc: no activity")
            return
        }
        JumpHandler.processUri(articleInfo.getMergedJumpUri(NATIVE_ARTICLE_URI_PREFIX + Uri.encode(articleInfo.mArticleContentUrl)))
        ReadInJoyLogicEngine.articleInfoRepo.articleReadLocalRepo.updateArticleReadInfo(articleInfo.mArticleID, System.currentTimeMillis())
        adapter.updateArticleInfoRead(articleInfo)
    }

    /**
     * [jumpUri] with the article's keys added as the query parameters the article page reads
     * (ArticleDetailActivity.launch): row key, ids, channel, strategy, algorithm, title, cover,
     * account.
     */
    fun AbsBaseArticleInfo.getMergedJumpUri(jumpUri: String): Uri = Uri.parse(jumpUri).buildUpon()
        .appendQueryParameter("rowKey", innerUniqueID)
        .appendQueryParameter("articleID", mArticleID.toString())
        .appendQueryParameter("channelID", mChannelID.toString())
        .appendQueryParameter("strategyId", mStrategyId.toString())
        .appendQueryParameter("algorithmID", mAlgorithmID.toString())
        .appendQueryParameter("title", mTitle)
        .appendQueryParameter("firstPagePicUrl", mFirstPagePicUrl)
        .appendQueryParameter("subscribeID", mSubscribeID)
        .appendQueryParameter("subscribeName", mSubscribeName)
        .build()
}
