/*
 * Feeds a RecyclerView with the blocks of an article detail page, each drawn from a Proteus
 * template into a virtual view. update() compares the new list with a copy of the current one,
 * sends the changes to observers and then replaces the backing list, which every later lookup
 * reads by position. Each position is its own view type, so onCreateViewHolder can find the item
 * it must inflate from the type alone. A full bind applies text style from the remote Config132,
 * while a payload bind only refreshes the holder.
 */
package com.tencent.kandian.biz.article.natives

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.VafContext
import com.tencent.kandian.base.util.device.DisplayUtil
import com.tencent.kandian.biz.article.ArticleDetailViewModel
import com.tencent.kandian.biz.article.log.ArticleDetailPerfLogger
import com.tencent.kandian.biz.article.natives.ktx.getImageUrl
import com.tencent.kandian.biz.pts.ProteusSupportUtil
import com.tencent.kandian.biz.pts.factory.TemplateFactory
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config132
import com.tencent.kandian.repo.article.BaseData
import com.tencent.kandian.repo.article.pts.AuthorData
import com.tencent.kandian.repo.article.pts.ProteusAnimationItemData
import com.tencent.kandian.repo.article.pts.ProteusItemData

class ArticleDetailNativeListAdapter(
    private val context: Context,
    private val viewModel: ArticleDetailViewModel,
    private val vafContext: VafContext,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<BaseItemViewHolder>() {

    /**
     * Backing list for every position-based call; update() replaces its whole contents.
     */
    private val itemData = mutableListOf<BaseData>()

    companion object {
        private const val TAG = "ArticleDetailNativeListAdapter"
    }

    override fun getItemCount(): Int {
        return itemData.size
    }

    /**
     * A first visible position of -1 counts as visible; if there is no author item, the result is
     * false. For example, with the author item at index 3, a first visible position of 2 gives
     * true and 4 gives false.
     */
    fun isAuthorItemVisible(firstVisibleItem: Int): Boolean {
        if (firstVisibleItem == -1) {
            return true
        }
        val index = itemData.indexOfFirst { it is AuthorData }
        if (index == -1) {
            return false
        }
        return firstVisibleItem <= index
    }

    fun update(newList: List<BaseData>) {
        // toList() takes a snapshot, so the callback still compares against the old contents after
        // itemData is cleared below.
        val diffResult = DiffUtil.calculateDiff(
            ArticleDetailListDiffUtilCallback(itemData.toList(), newList)
        )

        // Observers notified during this dispatch still see the old itemData, because the list is
        // swapped only afterwards.
        diffResult.dispatchUpdatesTo(this)
        itemData.clear()
        itemData.addAll(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        // viewType equals the adapter position (see getItemViewType), so it indexes the item
        // directly.
        val proteusItemData = itemData[viewType]

        // Report first frame visible
        proteusItemData.articleInfo?.innerUniqueID?.let {
            ArticleDetailPerfLogger.reportOnFirstFrameVisible(it, true)
        }

        // A non-Proteus item at this position throws ClassCastException here.
        val itemData = proteusItemData as ProteusItemData
        // The template is parsed and inflated only once per item and is then cached in
        // mTemplateBean for later view creation.
        if (itemData.mTemplateBean == null) {
            itemData.parseDynamicData(itemData.mProteusData)
            itemData.inflateTemplateBean(
                TemplateFactory.getInstance("native_article", true)
            )
        }

        val templateBean = itemData.mTemplateBean

        val viewBase = vafContext.viewFactory.inflate(vafContext, templateBean)
        val containerView = viewBase.virtualView

        if (templateBean != null) {
            val viewBean = templateBean.viewBean
            if (viewBean != null) {
                ProteusSupportUtil.bindDynamicValue(containerView, viewBean)
            }
        }

        // Animation items keep a reference to their inflated view.
        if (proteusItemData is ProteusAnimationItemData) {
            proteusItemData.setView(viewBase)
        }
        return ProteusItemViewHolder(
            itemData,
            viewBase,
            context,
            this
        ).apply {
            setOnClickListener(onClickListener)
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        val item = itemData[position]
        val oldItem = holder.data
        item.pos = position
        // The size is converted from dip to pixels. Color.parseColor throws
        // IllegalArgumentException if the configured colour string cannot be parsed.
        RemoteConfig.get(Config132::class.java).run {
            holder.textSize = DisplayUtil.dip2px(context, nativeMainTextSize()).toFloat()
            holder.rowSpace = nativeMainTextRowSpace()
            holder.segmentSpace = nativeMainTextSegmentSpace()
            holder.textMarginSide = nativeMainTextMarginSide()
            holder.textColor = Color.parseColor(nativeMainTextColor())
        }

        holder.refresh(oldItem, item, false)
    }

    /**
     * A partial bind updates pos but does not reload the text style values.
     */
    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = itemData[position]
        val oldItem = holder.data
        item.pos = position

        holder.refresh(oldItem, item, false, payloads)
    }

    /**
     * Giving every position its own type means holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun getDetailViewModel(): ArticleDetailViewModel {
        return viewModel
    }

    /**
     * Returns URLs in list order, only from Proteus items, and skips items whose URL is null.
     */
    fun getImageUrlList(): List<String> {
        val imageUrls = mutableListOf<String>()
        itemData.filterIsInstance<ProteusItemData>().forEach {
            val url = it.getImageUrl() ?: return@forEach
            imageUrls.add(url)
        }
        return imageUrls
    }

    interface OnClickListener {
        fun onClick(cmd: Int, data: ProteusItemData)
    }
}
