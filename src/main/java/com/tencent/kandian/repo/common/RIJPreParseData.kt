package com.tencent.kandian.repo.common

import com.tencent.kandian.biz.pts.factory.TemplateFactory
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * Prepares feed articles off the main thread before the feed binds them: the Proteus card data is parsed from its JSON
 * text, and the card's template is built with that data bound, so that a bind finds both ready.
 */
object RIJPreParseData {
    private const val TAG = "RIJPreParseData"

    /** The templates of the Recommend feed's cards (the business of RIJRecommendAdapter's ReadInJoyContext). */
    private const val FEEDS_BID = "default_feeds"

    /** Parses the article's Proteus card data (proteusItemsData) once; data that is no JSON object leaves it unparsed. */
    fun preParseArticleJsonParam(articleInfo: AbsBaseArticleInfo) {
        if (articleInfo.mProteusItemDataJson != null) return
        val data = articleInfo.proteusItemsData?.takeIf { it.isNotEmpty() } ?: return
        try {
            articleInfo.mProteusItemDataJson = JSONObject(data)
        } catch (e: JSONException) {
            QLog.d(TAG, 1, "proteusItemsData of ${articleInfo.innerUniqueID} is no JSON object: ${e.message}")
        }
    }

    /** Builds the card template of each article that has Proteus data and no template yet. */
    fun preParseProteusItemData(articleInfoList: List<AbsBaseArticleInfo>?) {
        articleInfoList?.forEach { preParseProteusItemData(it) }
    }

    fun preParseProteusItemData(articleInfo: AbsBaseArticleInfo?) {
        if (articleInfo == null || articleInfo.mProteusTemplateBean != null) return
        preParseArticleJsonParam(articleInfo)
        val data = articleInfo.mProteusItemDataJson ?: return
        articleInfo.mProteusTemplateBean = TemplateFactory.getInstance(FEEDS_BID, true)?.getTemplateBean(data)
    }
}
