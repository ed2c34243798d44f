package com.tencent.kandian.repo.feeds.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When an article (by rowkey) was last shown in a channel.
 */
@Entity
class ArticleExposureInfo {
    var channelID: Long = 0L
    var exposureTime: Long = 0L
    @PrimaryKey
    var rowkey: String = ""
    var articleID: Long = 0L
    var feedsType: Int = 0
    var algorithmID: Long = 0L
    var title: String? = null

    companion object {
        /** The exposure record of an article shown now, in its channel. */
        @JvmStatic
        fun createExposureInfoFromArticle(articleInfo: AbsBaseArticleInfo): ArticleExposureInfo = ArticleExposureInfo().apply {
            channelID = articleInfo.mChannelID.toLong()
            exposureTime = System.currentTimeMillis()
            rowkey = articleInfo.innerUniqueID
            articleID = articleInfo.mArticleID
            feedsType = articleInfo.mFeedType
            algorithmID = articleInfo.mAlgorithmID
            title = articleInfo.mTitle
        }
    }
}
