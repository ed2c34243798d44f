/*
 * Declares a suspending remote fetch of an article's rich info by row key, with `webDetailInfo`
 * optional.
 */
package com.tencent.kandian.repo.article

import androidx.annotation.UiThread

interface IArticleRichInfoRepository {

    // 获取富文本
    @UiThread
    suspend fun getRemoteArticleRichInfo(
        rowKey: String,
        fetchBusiness: Boolean,
        webDetailInfo: ArticleDetailInfo? = null,
    ): ArticleRichInfo?
}
