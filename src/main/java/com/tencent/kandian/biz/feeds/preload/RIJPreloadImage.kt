package com.tencent.kandian.biz.feeds.preload

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.main.recommend.RIJRecommendViewDataManager
import com.tencent.kandian.picloader.PicLoader

/**
 * Fetches the cover images of the feed cards just below the visible ones into the image cache,
 * so they show at once when scrolled to.
 */
class RIJPreloadImage {

    /** How many cards ahead are fetched. */
    var preloadCount = 5

    /** After a downward scroll stops, fetches the covers below the last visible card. */
    fun preloadImageScrollStateChanged(isScrollDown: Boolean, lastVisibleItem: Int, dataManager: RIJRecommendViewDataManager) {
        if (isScrollDown) {
            preloadImg(lastVisibleItem + 1, preloadCount, dataManager)
        }
    }

    /** Fetches the covers of [count] cards from [start]; positions past the list are skipped. */
    fun preloadImg(start: Int, count: Int, dataManager: RIJRecommendViewDataManager) {
        val end = minOf(start + count, dataManager.getItemCount())
        for (position in start.coerceAtLeast(0) until end) {
            val url = dataManager.getArticleInfo(position)?.mFirstPagePicUrl
            if (!url.isNullOrEmpty()) {
                PicLoader.with(KanDianApplication.runtime.appContext).load(url).fetch()
            }
        }
    }
}
