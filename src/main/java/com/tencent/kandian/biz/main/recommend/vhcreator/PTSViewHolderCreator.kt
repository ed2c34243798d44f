/*
 * Supplies recommend-feed view holders backed by ProteusItemView for two families of view types:
 * those accepted by ProteusSupportUtil.isProteusView and those accepted by
 * DynamicItemViewHelper.isSuitable. Binding stores the article weakly, then adds a container and
 * binds data through whichever helper claims the view type. It finishes by attaching the adapter's
 * slide-left-out animation to the item's container.
 */
package com.tencent.kandian.biz.main.recommend.vhcreator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext
import com.tencent.kandian.R
import com.tencent.kandian.biz.main.recommend.RIJRecommendAdapter
import com.tencent.kandian.biz.main.recommend.RIJRecommendViewHolder
import com.tencent.kandian.biz.pts.IReadInJoyModel
import com.tencent.kandian.biz.pts.ProteusSupportUtil
import com.tencent.kandian.biz.pts.ReadInJoyModelImpl
import com.tencent.kandian.biz.pts.helper.DynamicItemViewHelper
import com.tencent.kandian.biz.pts.item.ProteusItemView
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

import java.lang.ref.WeakReference


class PTSViewHolderCreator(val context: Context, val adapter: RIJRecommendAdapter) : IRIJRecommendViewHolderCreator {

    companion object {
        const val TAG = "PTSViewHolderCreator"
    }

    private fun bindDynamicProteusView(
        proteusItemView: ProteusItemView,
        itemType: Int,
        articleInfo: AbsBaseArticleInfo,
        context: VafContext,
        model: IReadInJoyModel,
        position: Int
    ) {
        DynamicItemViewHelper.addContainer(proteusItemView, itemType, articleInfo, context)
        DynamicItemViewHelper.bindData(proteusItemView, itemType, articleInfo, context, model, position)
    }

    private fun bindNormalProteusView(
        proteusItemView: ProteusItemView,
        itemType: Int,
        articleInfo: AbsBaseArticleInfo,
        context: VafContext,
        model: IReadInJoyModel,
        position: Int,
        serviceKey: String
    ) {
        ProteusSupportUtil.addContainer(proteusItemView, itemType, articleInfo, context)
        ProteusSupportUtil.bindData(proteusItemView, itemType, articleInfo, context, model, position, serviceKey)
    }

    /**
     * A view type accepted by both helpers is still bound through the normal path, because
     * bindViewHolder tests isProteusView first.
     */
    override fun isSuitable(viewType: Int): Boolean =
        ProteusSupportUtil.isProteusView(viewType) || DynamicItemViewHelper.isSuitable(viewType)

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
        onItemClickListener: Function3<View, Int, Int, Unit>?
    ): RIJRecommendViewHolder {
        return RIJRecommendViewHolder(ProteusItemView(context), viewType, onItemClickListener)
    }

    override fun bindViewHolder(
        context: Context,
        vafContext: VafContext,
        holder: RIJRecommendViewHolder,
        position: Int,
        viewType: Int,
        articleInfo: AbsBaseArticleInfo,
        readInJoyModel: ReadInJoyModelImpl
    ) {
        holder.bindArticleInfo = WeakReference(articleInfo)

        // The cast holds only for holders made by this creator's createViewHolder; a holder
        // wrapping any other view throws ClassCastException.
        val itemView = holder.itemView as ProteusItemView

        if (ProteusSupportUtil.isProteusView(viewType)) { // 常规PTS
            bindNormalProteusView(itemView, viewType, articleInfo, vafContext, readInJoyModel, position, "")
        } else if (DynamicItemViewHelper.isSuitable(viewType)) { // 动态PTS
            bindDynamicProteusView(itemView, viewType, articleInfo, vafContext, readInJoyModel, position)
        }

        // 动画要用
        val dislikeAnimation: AnimationSet = adapter.dislikeAnimation.getSlideLeftOutAnimation(context)
        // Stores the animation as a tag under kandian_feeds_anim for later use; no tag is set if
        // the container is null. The tag is attached even when neither helper matched viewType.
        itemView.container?.setTag(R.id.kandian_feeds_anim, dislikeAnimation)

    }

}
