package com.tencent.kandian.biz.ptslite

import android.content.Context
import android.view.View
import com.tencent.kandian.biz.main.recommend.RIJRecommendAdapter
import com.tencent.kandian.biz.pts.ReadInJoyModelImpl
import com.tencent.kandian.biz.ptslite.view.PTSLitePlayableCardView
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/** Binds the PTS lite cards of the Recommend feed (articles with a `ptsLitePageName`). */
class PTSLiteItemViewBuilder(val context: Context, val adapter: RIJRecommendAdapter) {

    companion object {
        /** The item view type of a PTS lite card. */
        const val ITEM_VIEW_TYPE_PTS_LITE = 150

        @JvmStatic
        fun isSuitable(viewType: Int): Boolean = viewType == ITEM_VIEW_TYPE_PTS_LITE
    }

    fun getView(itemView: View, articleInfo: AbsBaseArticleInfo, position: Int, model: ReadInJoyModelImpl): View {
        (itemView as? PTSLitePlayableCardView)?.bind(articleInfo)
        return itemView
    }
}
