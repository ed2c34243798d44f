/*
 * Keeps the time bar given the panel's scale and start offset, redraws it on width or scale
 * changes, and scrolls it with the panel.
 */
package com.tencent.videocut.timeline.widget.timebar

import com.tencent.videocut.timeline.widget.BaseTimelineViewController

/** The time bar layer of the panel. */
class TimeBarViewController : BaseTimelineViewController<TimeBarView>() {
    private var attractPointSet: Set<Int> = emptySet()

    /**
     * minWidth is not used; the bar only redraws, since its labels depend on the current scale.
     */
    override fun refreshWidth(minWidth: Int) {
        view?.invalidate()
    }

    override fun setAttractPointSet(set: Set<Int>) {
        attractPointSet = set
    }

    override fun getAttractPointSet(): Set<Int> = attractPointSet

    /**
     * The timeline length plus the start offset on both sides (shl 1 doubles it): a length of 1000
     * with an offset of 540 needs 2080.
     */
    override fun getMinViewWidth(): Int =
        scaleCalculator.currentMaxSpace + (panelViewController.config.layoutConfig.panelStartOffset shl 1)

    override fun scrollXTo(x: Int) {
        view?.scrollTo(x, 0)
    }

    override fun onViewScale() {
        refreshView()
    }

    override fun refreshView() {
        view?.apply {
            scaleCalculator = this@TimeBarViewController.scaleCalculator
            startOffset = panelViewController.config.layoutConfig.panelStartOffset
            invalidate()
        }
    }
}
