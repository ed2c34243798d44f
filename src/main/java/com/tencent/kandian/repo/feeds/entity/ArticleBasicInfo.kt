package com.tencent.kandian.repo.feeds.entity

import com.tencent.kandian.repo.proto.articlesummary.articlesummary

/**
 * The part of a long-content card (LongContentInfo) that holds the basic info of a long article. Its message
 * (articlesummary.ArticleBasicInfo) carries no fields that a caller reads, so the holder keeps none either.
 */
@Suppress("UNUSED_PARAMETER")
class ArticleBasicInfo(info: articlesummary.ArticleBasicInfo) {

    fun convertInfoToPB(): articlesummary.ArticleBasicInfo = articlesummary.ArticleBasicInfo()
}
