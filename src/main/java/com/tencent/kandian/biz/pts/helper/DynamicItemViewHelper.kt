package com.tencent.kandian.biz.pts.helper

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext
import com.tencent.kandian.biz.pts.IReadInJoyModel
import com.tencent.kandian.biz.pts.ProteusSupportUtil
import com.tencent.kandian.biz.pts.ReadInJoyContext
import com.tencent.kandian.biz.pts.factory.TemplateFactory
import com.tencent.kandian.biz.pts.item.ProteusItemView
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * The dynamic Proteus cards of a feed: cards of their own item view type whose template, like a
 * regular Proteus card's, is the style that the article's data names.
 */
object DynamicItemViewHelper {

    /** The item view type of a dynamic Proteus card. */
    const val ITEM_VIEW_TYPE_DYNAMIC_PROTEUS = 152

    /** Loads the templates of the feed's business ahead of the first card. */
    fun init(context: VafContext) {
        (context as? ReadInJoyContext)?.let { TemplateFactory.getInstance(it.businessName, true) }
    }

    fun isSuitable(viewType: Int): Boolean = viewType == ITEM_VIEW_TYPE_DYNAMIC_PROTEUS

    fun addContainer(itemView: ProteusItemView, itemType: Int, articleInfo: AbsBaseArticleInfo, context: VafContext) =
        ProteusSupportUtil.addContainer(itemView, itemType, articleInfo, context)

    fun bindData(
        itemView: ProteusItemView,
        itemType: Int,
        articleInfo: AbsBaseArticleInfo,
        context: VafContext,
        model: IReadInJoyModel,
        position: Int
    ) = ProteusSupportUtil.bindData(itemView, itemType, articleInfo, context, model, position, "")
}
