package com.tencent.videocut.timeline.widget.panel

import android.view.View
import com.tencent.videocut.timeline.widget.BaseTimelineViewController
import com.tencent.videocut.timeline.widget.config.CommonConfig
import com.tencent.videocut.timeline.widget.panel.event.PanelScrollEvent

/**
 * The timeline panel: its layers (child controllers), their common scale and scroll, the playhead's
 * time and the events the layers send.
 */
class TimelinePanelViewController {
    private val childControllers = mutableListOf<BaseTimelineViewController<*>>()

    val scaleCalculator = ScaleCalculator()

    val panelEventHandler = PanelEventHandler()

    var config: CommonConfig = CommonConfig()
        private set

    var panel: TimelinePanel? = null
        private set

    /** The scroll of every layer, in pixels from time 0 (the playhead is at this time). */
    var currentScrollX: Int = 0
        private set

    fun addChildController(controller: BaseTimelineViewController<*>) {
        controller.panelViewController = this
        childControllers.add(controller)
    }

    fun bindPanel(panel: TimelinePanel) {
        this.panel = panel
        panel.panelViewController = this
        childControllers.forEach { child -> child.view?.let { panel.addTimelineView(it) } }
    }

    internal fun attachChildView(view: View) {
        panel?.addTimelineView(view)
    }

    fun setConfig(config: CommonConfig) {
        this.config = config
        childControllers.forEach { it.refreshView() }
        notifyWidthRefresh()
    }

    /** The player's time: the layers scroll to it, no scroll event is sent. */
    fun updateCurrentTime(timeUs: Long?) {
        val time = timeUs ?: 0L
        scaleCalculator.currentTimeUs = time
        currentScrollX = scaleCalculator.translateTimeUsToPx(time)
        childControllers.forEach { it.scrollXTo(currentScrollX) }
    }

    fun updateMaxEndTime(durationUs: Long?) {
        scaleCalculator.maxEndTimeUs = durationUs ?: 0L
        notifyWidthRefresh()
    }

    /**
     * Scrolls every layer but [source] (which scrolled itself) to [x], within the timeline, and tells the
     * observers the time there, as moved from outside the player.
     */
    fun scrollAllChildTo(x: Int, source: BaseTimelineViewController<*>?) {
        currentScrollX = x.coerceIn(0, scaleCalculator.currentMaxSpace.coerceAtLeast(0))
        scaleCalculator.currentTimeUs = scaleCalculator.translatePxToTimeUs(currentScrollX)
        childControllers.forEach { if (it !== source) it.scrollXTo(currentScrollX) }
        panelEventHandler.dispatchEvent(PanelScrollEvent(scaleCalculator.currentTimeUs, true))
    }

    /** Gives every layer the width the widest of them needs. */
    fun notifyWidthRefresh() {
        val minWidth = childControllers.maxOfOrNull { it.getMinViewWidth() } ?: 0
        childControllers.forEach { it.refreshWidth(minWidth) }
    }

    /** Ends a finger's scroll of the panel still running. */
    fun stopScroll() {
        panel?.stopScroll()
    }
}
