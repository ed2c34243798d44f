/*
 * Result of a channel refresh or load-more that the local repo posts to observers.
 */
package com.tencent.kandian.repo.feeds.repo

class RIJArticleInfoRefreshData(
        val success: Boolean = false,
        val channelID: Int = 0,
        val articleSeqList: List<Long>?,
        val noMoreData: Boolean = false
) {
    var isCacheData = false
}
