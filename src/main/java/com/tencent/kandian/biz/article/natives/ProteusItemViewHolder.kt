package com.tencent.kandian.biz.article.natives

import android.content.Context
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.common.StringCommon
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.ViewBase
import com.tencent.kandian.biz.pts.uitl.refreshStatusAndUpdateUI
import com.tencent.kandian.repo.article.BaseData
import com.tencent.kandian.repo.article.pts.ProteusItemData

/**
 * One Proteus row of the native article page: its template's container, bound to the row's data on
 * every bind. A tap on a view whose template names a click command is handed to [clickListener]
 * with that command's id.
 */
class ProteusItemViewHolder(
    itemData: ProteusItemData,
    private val container: Container,
    val context: Context,
    val adapter: ArticleDetailNativeListAdapter
) : BaseItemViewHolder(container, itemData) {

    init {
        container.virtualView?.let(::bindClicks)
    }

    private fun bindClicks(viewBase: ViewBase) {
        viewBase.clickEvent?.let { command ->
            viewBase.nativeView.setOnClickListener {
                (data as? ProteusItemData)?.let { clickListener?.onClick(StringCommon.getStrId(command), it) }
            }
        }
        viewBase.children.forEach(::bindClicks)
    }

    override fun bindData(oldData: BaseData?, newData: BaseData?, isVirtualCall: Boolean) {
        (newData as? ProteusItemData)?.refreshStatusAndUpdateUI(container)
    }
}
