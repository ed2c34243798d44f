package com.tencent.kandian.repo.feeds.exposure

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/** What the feed's reports send of one shown article, kept from its first exposure until it is sent. */
open class BaseReportData {
    var isReported: Boolean = false
    var strategyId: Int = 0
    var algorithmID: Long = 0L
    var videoVid: String? = null
    var articleType: Int = 0
    var serverContext: ByteArray? = null
    var parentArticleInfo: AbsBaseArticleInfo? = null
    var currentArticleInfo: AbsBaseArticleInfo? = null
    var innerUniqueID: String? = null
    var exposeTime: Long = 0L
    var position: Int = 0
    var entryPath: Int = 0
    var feedId: Long = 0L
    var channelID: Int = 0
    var toUin: String = ""
    var reportID: Long = 0L
}
