package com.tencent.kandian.biz.main.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import java.lang.ref.WeakReference

/**
 * One feed card. A tap calls the click listener with the card view, its adapter position and its
 * view type.
 */
class RIJRecommendViewHolder(
    itemView: View,
    val viewType: Int,
    onItemClickListener: ((View, Int, Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    /** The article last bound to this card. */
    var bindArticleInfo: WeakReference<AbsBaseArticleInfo>? = null

    init {
        if (onItemClickListener != null) {
            itemView.setOnClickListener { onItemClickListener(it, adapterPosition, viewType) }
        }
    }

    /** The refresh header card, which sits above the articles and spans the whole width. */
    fun isHeaderView(): Boolean = adapterPosition == 0 && RecommendHeaderViewDataManager.getHeaderArticleInfo()
        ?.let { it === bindArticleInfo?.get() } == true
}
