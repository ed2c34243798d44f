package com.tencent.videocut.timeline.widget

import android.view.View
import com.tencent.videocut.timeline.widget.panel.PanelEventHandler
import com.tencent.videocut.timeline.widget.panel.ScaleCalculator
import com.tencent.videocut.timeline.widget.panel.TimelinePanelViewController

/**
 * A layer of the timeline panel (time bar, video track, drag-drop layer): its view, the panel that
 * holds it (scale, events, scroll), and what the panel asks of each layer.
 */
abstract class BaseTimelineViewController<V : View> {

    var view: V? = null
        private set

    lateinit var panelViewController: TimelinePanelViewController

    val scaleCalculator: ScaleCalculator get() = panelViewController.scaleCalculator

    val panelEventHandler: PanelEventHandler get() = panelViewController.panelEventHandler

    /** Puts the layer's view into the panel and draws it at the panel's scale and scroll. */
    open fun bindView(v: V) {
        view = v
        panelViewController.attachChildView(v)
        refreshView()
        scrollXTo(panelViewController.currentScrollX)
    }

    abstract fun refreshWidth(minWidth: Int)

    abstract fun setAttractPointSet(set: Set<Int>)

    abstract fun getAttractPointSet(): Set<Int>

    /** The width the layer's content needs, in pixels. */
    abstract fun getMinViewWidth(): Int

    abstract fun scrollXTo(x: Int)

    abstract fun onViewScale()

    abstract fun refreshView()
}
