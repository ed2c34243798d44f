/*
 * Builds a new ShareParam from an ArticleDetailInfo, copying its link, cover, text and ids, and
 * attaching the optional feed article and a caller-given source value.
 */
package com.tencent.kandian.repo.article

import com.tencent.kandian.base.share.ShareParam
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

fun ArticleDetailInfo.toShareParam(articleInfo: AbsBaseArticleInfo?, from: Int = 0): ShareParam = ShareParam().also {
    // Each value goes through a string template, so a null becomes the text "null" rather than
    // null, and non-String values are turned into their toString form.
    it.shareUrl = "$articleContentUrl"
    it.coverImageUrl = "$mArticleCoverUrl"
    it.title = "$title"
    it.desc = "$desc"
    it.articleId = "$articleId"
    it.rowkey = "$rowKey"
    it.uin = "$pUin"
    it.from = from
    it.articleInfo = articleInfo
    it.shareType = 1
}
