/*
 * Declares how article body content is fetched remotely by URL, row key and kdId, read from a
 * cache by row key, or cleared.
 */
package com.tencent.kandian.repo.article

import androidx.annotation.UiThread

/**
 * 获取article正文的仓库
 */
interface IArticleContentRepository {

    @UiThread
    suspend fun getRemoteArticleContent(
        originUrl: String,
        rowKey: String,
        kdId: Long,
        reqType: Ad6ReqType
    ): ArticleContentRsp?

    @UiThread
    fun clearCache()

    @UiThread
    fun getCacheArticleContent(
        rowKey: String
    ): ArticleContentRsp?
}
