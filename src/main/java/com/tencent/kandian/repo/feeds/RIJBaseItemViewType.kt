package com.tencent.kandian.repo.feeds

import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * Which card shows an article in the feed: a PTS lite card when the article names its PTS page, a Proteus card
 * when it carries Proteus item data, else the item view type the server gave it. The numbers are those of the card
 * creators (PTSLiteItemViewBuilder.ITEM_VIEW_TYPE_PTS_LITE, ProteusSupportUtil.ITEM_VIEW_TYPE_PROTEUS).
 */
object RIJBaseItemViewType {
    const val ITEM_VIEW_TYPE_PTS_LITE = 150
    const val ITEM_VIEW_TYPE_PROTEUS = 151

    @JvmStatic
    fun getBaseItemViewType(article: AbsBaseArticleInfo?): Int = when {
        article == null -> 0
        !article.ptsLitePageName.isNullOrEmpty() -> ITEM_VIEW_TYPE_PTS_LITE
        !article.proteusItemsData.isNullOrEmpty() -> ITEM_VIEW_TYPE_PROTEUS
        else -> article.itemViewType
    }
}
