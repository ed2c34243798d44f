package com.tencent.kandian.repo.article.util

import android.util.SparseArray
import com.tencent.kandian.biz.pts.factory.TemplateFactory
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config242
import com.tencent.kandian.repo.article.ArticleDetailInfo
import com.tencent.kandian.repo.article.BaseData
import com.tencent.kandian.repo.article.pts.ProteusItemData
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the PTS (Proteus) rows of the native article page that follow the article's content: the read count and the
 * interaction rows (like/dislike, share), placed by their module's weight (remote config 242, module type to weight:
 * the lighter first; a module without a weight is not shown), and the bottom toolbar's data.
 */
object FastWebPTSDataConverter {
    private const val TAG = "FastWebPTSDataConverter"
    private const val BID = "native_article"
    private const val KEY_STYLE_ID = "style_ID"

    const val MODULE_TYPE_READ_COUNT = 2
    const val MODULE_TYPE_LIKE_DISLIKE = 3
    const val MODULE_TYPE_SHARE = 4

    private const val STYLE_READ_COUNT = "ReadInjoy_native_article_read_count"
    private const val STYLE_LIKE_DISLIKE = "ReadInjoy_native_article_like_dislike"
    private const val STYLE_SHARE = "ReadInjoy_native_article_bottom_share"
    private const val STYLE_BOTTOM_TOOLBAR = "ReadInjoy_native_article_bottom_toolbar"

    /** The weight of each module type, from remote config 242 (`{"type": "weight"}`); entries that are no number are left out. */
    fun getModuleWeight(): SparseArray<Float> {
        val weights = SparseArray<Float>()
        try {
            val json = JSONObject(RemoteConfig.get(Config242::class.java).moduleTypeWeight())
            json.keys().forEach { key ->
                val type = key.toIntOrNull()
                val weight = json.optString(key).toFloatOrNull()
                if (type != null && weight != null) weights.put(type, weight)
            }
        } catch (e: JSONException) {
            QLog.d(TAG, 1, "module weights are no JSON object: ${e.message}")
        }
        return weights
    }

    /** The read count row; null when the read count module has no weight. */
    fun createReadCntData(articleInfo: AbsBaseArticleInfo, articleDetailInfo: ArticleDetailInfo, weight: SparseArray<Float>): BaseData? {
        val moduleWeight = weight.get(MODULE_TYPE_READ_COUNT) ?: return null
        return createModuleData(BaseData.TYPE_NEW_PTS_CARD, MODULE_TYPE_READ_COUNT, moduleWeight, articleInfo, articleDetailInfo,
            JSONObject().put(KEY_STYLE_ID, STYLE_READ_COUNT).put("readCnt", articleDetailInfo.articleReadCnt))
    }

    /** Inserts the like/dislike and share rows among the module rows at the list's end, by weight. */
    fun insertInteractionData(
        list: MutableList<BaseData>,
        articleInfo: AbsBaseArticleInfo,
        articleDetailInfo: ArticleDetailInfo,
        weight: SparseArray<Float>
    ) {
        weight.get(MODULE_TYPE_LIKE_DISLIKE)?.let {
            insertByWeight(list, createModuleData(BaseData.TYPE_LIKE_DISLIKE, MODULE_TYPE_LIKE_DISLIKE, it, articleInfo, articleDetailInfo,
                JSONObject().put(KEY_STYLE_ID, STYLE_LIKE_DISLIKE).put("likeCnt", articleDetailInfo.likeCnt).put("isLiked", articleDetailInfo.isLiked)))
        }
        weight.get(MODULE_TYPE_SHARE)?.let {
            insertByWeight(list, createModuleData(BaseData.TYPE_BOTTOM_SHARE, MODULE_TYPE_SHARE, it, articleInfo, articleDetailInfo,
                JSONObject().put(KEY_STYLE_ID, STYLE_SHARE).put("shareCnt", articleDetailInfo.shareCnt)))
        }
    }

    /** The data of the page's bottom toolbar: comment, like, coin, favorite and share. */
    fun buildBottomSocialToolBarData(articleInfo: AbsBaseArticleInfo?, articleDetailInfo: ArticleDetailInfo?): ProteusItemData {
        val data = JSONObject().put(KEY_STYLE_ID, STYLE_BOTTOM_TOOLBAR)
        if (articleDetailInfo != null) {
            data.put("commentCnt", articleDetailInfo.commentCnt)
                .put("likeCnt", articleDetailInfo.likeCnt)
                .put("isLiked", articleDetailInfo.isLiked)
                .put("hasCoined", articleDetailInfo.hasCoined)
                .put("coinNumber", articleDetailInfo.coinNumber)
                .put("isFavorite", articleDetailInfo.isFavorite)
                .put("shareCnt", articleDetailInfo.shareCnt)
        }
        return ProteusItemData(BaseData.TYPE_NEW_PTS_CARD).apply {
            this.articleInfo = articleInfo
            this.articleDetailInfo = articleDetailInfo
            area = BaseData.AREA_BOTTOM
            mProteusData = data
            mTemplateBean = TemplateFactory.getInstance(BID, true)?.getTemplateBean(data)
        }
    }

    private fun createModuleData(
        type: Int,
        moduleType: Int,
        moduleWeight: Float,
        articleInfo: AbsBaseArticleInfo,
        articleDetailInfo: ArticleDetailInfo,
        data: JSONObject
    ): ProteusItemData = ProteusItemData(type).apply {
        this.articleInfo = articleInfo
        this.articleDetailInfo = articleDetailInfo
        mModuleType = moduleType
        mModuleWeight = moduleWeight
        mProteusData = data
    }

    /** Before the first of the trailing weighted rows that weighs more than [data]; at the end when none does. */
    private fun insertByWeight(list: MutableList<BaseData>, data: BaseData) {
        var index = list.size
        while (index > 0) {
            val previous = list[index - 1]
            if (previous.mModuleWeight == BaseData.UN_KNOWN_WEIGHT || previous.mModuleWeight <= data.mModuleWeight) break
            index--
        }
        list.add(index, data)
    }
}
