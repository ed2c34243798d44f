package com.tencent.kandian.biz.pts.uitl

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.common.StringCommon
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.ViewBase

/**
 * Hands the clicks of the card's views to [listeners], keyed by the string-table id of each view's
 * click command (for example "cmd_like_click", 1002). Views whose command has no listener keep theirs.
 */
fun Container.setClickListeners(listeners: Map<Int, () -> Unit>?) {
    fun bind(viewBase: ViewBase) {
        viewBase.clickEvent?.let { listeners?.get(StringCommon.getStrId(it)) }?.let { listener ->
            viewBase.nativeView.setOnClickListener { listener() }
        }
        viewBase.children.forEach { bind(it) }
    }
    virtualView?.let { bind(it) }
}
