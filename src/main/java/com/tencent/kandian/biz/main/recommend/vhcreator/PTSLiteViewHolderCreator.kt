/*
 * Supplies recommend-feed view holders for the PTS lite view types. Suitability comes from
 * PTSLiteItemViewBuilder.isSuitable, and each holder wraps a new PTSLitePlayableCardView. Binding
 * hands the holder's item view to one PTSLiteItemViewBuilder built from the constructor's context
 * and adapter. After the builder fills the view, binding sets the card's margins depending on
 * whether waterfall feeds are supported.
 */
package com.tencent.kandian.biz.main.recommend.vhcreator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext
import com.tencent.kandian.biz.main.recommend.RIJRecommendAdapter
import com.tencent.kandian.biz.main.recommend.RIJRecommendViewHolder
import com.tencent.kandian.biz.pts.ReadInJoyModelImpl
import com.tencent.kandian.biz.ptslite.PTSLiteItemViewBuilder
import com.tencent.kandian.biz.ptslite.view.PTSLitePlayableCardView
import com.tencent.kandian.repo.feeds.RIJFeedsFlowMode
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.pts.utils.PTSDeviceUtil

import java.lang.ref.WeakReference


class PTSLiteViewHolderCreator(val context: Context, val adapter: RIJRecommendAdapter) : IRIJRecommendViewHolderCreator {

    companion object {
        const val TAG = "PTSLiteViewHolderCreator"
    }

    /**
     * Created once per creator and reused for every bind.
     */
    private var ptsLiteItemViewBuilder = PTSLiteItemViewBuilder(context, adapter)

    override fun bindViewHolder(
        context: Context,
        vafContext: VafContext,
        holder: RIJRecommendViewHolder,
        position: Int,
        viewType: Int,
        articleInfo: AbsBaseArticleInfo,
        readInJoyModel: ReadInJoyModelImpl
    ) {
        // A weak reference, so the holder does not keep the article alive after the adapter lets
        // go of it.
        holder.bindArticleInfo = WeakReference(articleInfo)

        val itemView = holder.itemView
        ptsLiteItemViewBuilder.getView(itemView, articleInfo, position, readInJoyModel)

        // 兼容瀑布流及非瀑布流
        // 如果支持瀑布流，减小卡片间距
        if (RIJFeedsFlowMode.isSupportWaterFallFeeds()) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // 2.5dp on every side gives 5dp between neighbouring cards, both across and down.
            params.leftMargin = PTSDeviceUtil.dp2pxInt(2.5f)
            params.rightMargin = PTSDeviceUtil.dp2pxInt(2.5f)
            params.topMargin = PTSDeviceUtil.dp2pxInt(2.5f)
            params.bottomMargin = PTSDeviceUtil.dp2pxInt(2.5f)
            itemView.layoutParams = params
        }
        // 如果不支持瀑布流
        else {
            // Fresh params on each bind replace any earlier ones; this branch sets no vertical
            // margin, and the vertical spacing comes from 5dp of padding inside the card instead.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.leftMargin = PTSDeviceUtil.dp2pxInt(8f)
            params.rightMargin = PTSDeviceUtil.dp2pxInt(8f)
            itemView.layoutParams = params
            itemView.setPadding(0, PTSDeviceUtil.dp2pxInt(5f), 0, PTSDeviceUtil.dp2pxInt(5f))
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
        onItemClickListener: Function3<View, Int, Int, Unit>?
    ): RIJRecommendViewHolder {
        return RIJRecommendViewHolder(PTSLitePlayableCardView(context), viewType, onItemClickListener)
    }

    override fun isSuitable(viewType: Int): Boolean =
        PTSLiteItemViewBuilder.isSuitable(viewType)

}
