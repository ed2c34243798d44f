package com.tencent.kandian.biz.pts.item

import android.content.Context
import android.widget.FrameLayout
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container

/** The view of one Proteus feed card: it holds the card's engine container once one is built. */
class ProteusItemView(context: Context) : FrameLayout(context) {

    /** The card's container; setting one replaces the view's content with it. */
    var container: Container? = null
        set(value) {
            field = value
            removeAllViews()
            value?.let { addView(it) }
        }
}
