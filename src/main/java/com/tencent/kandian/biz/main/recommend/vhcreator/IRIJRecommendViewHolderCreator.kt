package com.tencent.kandian.biz.main.recommend.vhcreator

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext
import com.tencent.kandian.biz.main.recommend.RIJRecommendViewHolder
import com.tencent.kandian.biz.pts.ReadInJoyModelImpl
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo


/**
 * 用来负责[RIJRecommendViewHolder]创建和绑定相关逻辑
 */
interface IRIJRecommendViewHolderCreator {

    /**
     * 用于判断当前ViewHolderCreator是否能用来负责当前viewType的创建和绑定
     */
    fun isSuitable(viewType: Int): Boolean

    /**
     * 用来创建ViewHolder
     */
    fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
        onItemClickListener: Function3<View, Int, Int, Unit>?
    ): RIJRecommendViewHolder

    /**
     * 用来绑定ViewHolder
     */
    fun bindViewHolder(
        context: Context,
        vafContext: VafContext,
        holder: RIJRecommendViewHolder,
        position: Int,
        viewType: Int,
        articleInfo: AbsBaseArticleInfo,
        readInJoyModel: ReadInJoyModelImpl
    )

}
