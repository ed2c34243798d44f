package com.tencent.kandian.biz.main.recommend

import com.tencent.kandian.biz.feeds.preload.RIJPreloadImage
import com.tencent.kandian.biz.pts.ReadInJoyModelImpl
import com.tencent.kandian.repo.feeds.RIJBaseItemViewType
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * The articles of the Recommend feed as the adapter shows them: positions, ids, view types, the
 * card models, and the removal of disliked articles. Setting [data] redraws the list.
 */
class RIJRecommendViewDataManager(private val adapter: RIJRecommendAdapter) {

    val preloadImage = RIJPreloadImage()

    /** Set when the list changed; the fragment clears it after preloading the next covers. */
    var isDataChanged = false

    var data: List<AbsBaseArticleInfo> = emptyList()
        set(value) {
            field = value
            isDataChanged = true
            adapter.notifyDataSetChanged()
        }

    fun getItemCount(): Int = data.size

    fun getArticleInfo(position: Int): AbsBaseArticleInfo? = data.getOrNull(position)

    fun getItemId(position: Int): Long = getArticleInfo(position)?.mArticleID ?: position.toLong()

    fun getItemViewType(position: Int): Int =
        getArticleInfo(position)?.let { RIJBaseItemViewType.getBaseItemViewType(it) } ?: 0

    fun getPositionWithArticleInfo(articleInfo: AbsBaseArticleInfo?): Int =
        if (articleInfo == null) -1 else data.indexOfFirst { it === articleInfo || it.mArticleID == articleInfo.mArticleID }

    fun getReadInJoyModel(articleInfo: AbsBaseArticleInfo?, type: Int, position: Int, adapter: IReadInJoyBaseAdapter): ReadInJoyModelImpl =
        ReadInJoyModelImpl(articleInfo, type, position, adapter)

    /** Drops the disliked articles from the list when [needDeleteItem] is set. */
    fun onUnInterested(articleList: List<AbsBaseArticleInfo>, needDeleteItem: Boolean) {
        if (needDeleteItem) {
            val ids = articleList.map { it.mArticleID }.toSet()
            data = data.filterNot { it.mArticleID in ids }
        }
    }
}
