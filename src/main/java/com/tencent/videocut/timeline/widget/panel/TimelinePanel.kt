/*
 * Stacks the timeline layers vertically and lays the drag-drop layer over them. A horizontal
 * finger move past the touch slop is intercepted from the children and turned into a scroll of
 * every layer. A tap that no child took is sent as a PanelClickEvent. stopScroll ends a running
 * scroll until the next finger down.
 */
package com.tencent.videocut.timeline.widget.panel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tencent.videocut.timeline.widget.dragdrop.DragDropScrollView
import com.tencent.videocut.timeline.widget.panel.event.PanelClickEvent
import kotlin.math.abs

/**
 * The timeline panel's view: the layers one under the other (time bar, video track), the drag-drop
 * layer over them; a horizontal finger move scrolls all layers through [TimelinePanelViewController].
 */
class TimelinePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var panelViewController: TimelinePanelViewController? = null

    /**
     * Holds the non-drag-drop layers one under another; the drag-drop view goes straight into this
     * frame so it overlays them.
     */
    private val layerContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f
    private var downScrollX = 0
    private var scrolling = false
    private var scrollStopped = false

    init {
        addView(layerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addTimelineView(view: View) {
        // A view that already has a parent is skipped, so bindPanel and attachChildView may both
        // add the same view.
        if (view.parent != null) return
        if (view is DragDropScrollView) addView(view) else layerContainer.addView(view)
    }

    fun stopScroll() {
        scrolling = false
        scrollStopped = true
    }

    /**
     * Once the move passes the slop, returning true takes the gesture from the children, and the
     * remaining events arrive at onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downScrollX = panelViewController?.currentScrollX ?: 0
                scrolling = false
                scrollStopped = false
            }
            // scrollStopped keeps a stopScroll call in effect until the next ACTION_DOWN.
            MotionEvent.ACTION_MOVE -> if (!scrollStopped && abs(ev.x - downX) > touchSlop) scrolling = true
        }
        return scrolling
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val controller = panelViewController ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downScrollX = controller.currentScrollX
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scrollStopped && abs(event.x - downX) > touchSlop) scrolling = true
                // The content follows the finger: with downScrollX 300 and the finger moved 40 px
                // right, the layers scroll to 260.
                if (scrolling) controller.scrollAllChildTo(downScrollX - (event.x - downX).toInt(), null)
            }
            MotionEvent.ACTION_UP -> {
                // A release with no scroll and no stopScroll counts as a tap on the panel.
                if (!scrolling && !scrollStopped) controller.panelEventHandler.dispatchEvent(PanelClickEvent())
                scrolling = false
            }
            MotionEvent.ACTION_CANCEL -> scrolling = false
        }
        return true
    }
}
