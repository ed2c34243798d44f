package com.tencent.kandian.biz.pts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.TemplateBean
import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.ViewBean
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.common.ImageCommon
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.ViewBase
import com.tencent.kandian.biz.pts.factory.TemplateFactory
import com.tencent.kandian.biz.pts.item.ProteusItemView
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONObject

/**
 * Builds and binds the Proteus cards of a feed: the card's template is the style that the article's
 * `proteusItemsData` names, taken from the templates of the feed's business (ReadInJoyContext).
 */
object ProteusSupportUtil {
    private const val DEFAULT_BID = "default_feeds"

    /** The item view type of a Proteus card (an article with `proteusItemsData`). */
    const val ITEM_VIEW_TYPE_PROTEUS = 151

    fun isProteusView(viewType: Int): Boolean = viewType == ITEM_VIEW_TYPE_PROTEUS

    fun getTemplateBean(articleInfo: AbsBaseArticleInfo, context: VafContext): TemplateBean? {
        val data = articleInfo.proteusItemsData?.takeIf { it.isNotEmpty() } ?: return null
        val bid = (context as? ReadInJoyContext)?.businessName ?: DEFAULT_BID
        return TemplateFactory.getInstance(bid, true)?.getTemplateBean(JSONObject(data))
    }

    /** Gives [itemView] the container of the article's template, unless it already holds one of that template. */
    fun addContainer(itemView: ProteusItemView, itemType: Int, articleInfo: AbsBaseArticleInfo, context: VafContext) {
        val template = getTemplateBean(articleInfo, context)
        if (template == null) {
            itemView.container = null
            return
        }
        if (itemView.tag != template.styleName || itemView.container == null) {
            itemView.container = context.viewFactory.inflate(context, template)
            itemView.tag = template.styleName
        }
    }

    fun bindData(
        itemView: ProteusItemView,
        itemType: Int,
        articleInfo: AbsBaseArticleInfo,
        context: VafContext,
        model: IReadInJoyModel,
        position: Int,
        serviceKey: String
    ) {
        val container = itemView.container ?: return
        val template = getTemplateBean(articleInfo, context) ?: return
        bindDynamicValue(container.virtualView, template.viewBean)
    }

    /** Shows each view of [viewBase]'s tree that [viewBean] describes, a text or image view with its bound value. */
    fun bindDynamicValue(viewBase: ViewBase?, viewBean: ViewBean) {
        if (viewBase == null) return
        viewBase.findViewBaseByName(viewBean.viewId)?.let {
            it.setVisibility(View.VISIBLE)
            when (val view = it.nativeView) {
                is TextView -> view.text = viewBean.value
                is ImageView -> view.setImageResource(ImageCommon.getDrawableResId(viewBean.value))
            }
        }
        viewBean.children.forEach { bindDynamicValue(viewBase, it) }
    }
}
