/*
 * Lays one clip view per model at the start offset plus the model's margin, and scrolls with the
 * panel. Touches go to the first of these that applies. While handleView is set, events are
 * forwarded to it. A down on a slider of the selected clip starts a trim, which is passed to
 * positionChangedHandler until release. Anything else goes to the gesture detector for taps and
 * long presses. trackUp and upEvent record whether the finger lifted after startTrackUp.
 */
package com.tencent.videocut.timeline.widget.videotrack

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.tencent.videocut.timeline.reorder.ClipItemLongClickListener
import com.tencent.videocut.timeline.widget.dragdrop.PositionChangedHandler
import com.tencent.videocut.timeline.widget.panel.ScaleCalculator
import com.tencent.videocut.timeline.widget.panel.event.VideoTrackEmptyClickEvent
import com.tencent.videocut.utils.DensityUtils

/**
 * The video track's view: a [VideoTrackTimelineView] per clip, laid end to end after the panel's start
 * offset and scrolled with the panel. A tap selects a clip, a long press lifts it for reordering (the
 * gesture then goes on in [handleView]), the sliders of the selected clip trim it.
 */
class VideoTrackContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var controller: VideoTrackController? = null

    var positionChangedHandler: PositionChangedHandler? = null

    /** Takes the gesture after a long press, while the clips are reordered. */
    var handleView: View? = null

    private var itemLongClickListener: ClipItemLongClickListener? = null

    /**
     * trackUp: a release is being watched for; upEvent: a release was seen.
     */
    private var trackUp = false
    private var upEvent = false

    /**
     * Set only by sliderAt on a down that hits a slider; cleared on release.
     */
    private var sliderView: VideoTrackTimelineView? = null
    private var sliderLeft = false
    private var sliderDownX = 0f
    private var sliderStartPosition = 0

    private val clipViews = mutableListOf<VideoTrackTimelineView>()

    private var contentWidth = 0

    val videoTrackViews: List<View> get() = clipViews

    val realScrollX: Int get() = scrollX

    internal val scaleCalculator: ScaleCalculator? get() = controller?.scaleCalculator

    internal val thumbnailProvider: IThumbnailProvider? get() = controller?.thumbnailProvider

    /**
     * Falls back to 0 when no controller or config is reachable.
     */
    internal val minClipWidth: Int
        get() = controller?.panelViewController?.config?.videoTrackConfig?.endItemMinWidth ?: 0

    /**
     * Falls back to 60dp before the view has been laid out.
     */
    internal val trackHeight: Int get() = if (height > 0) height else DensityUtils.dp2px(60f)

    private val startOffset: Int
        get() = controller?.panelViewController?.config?.layoutConfig?.panelStartOffset ?: 0

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down lets the detector go on to report taps and long presses.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val clip = clipAt(e.x)
            if (clip == null) {
                controller?.panelEventHandler?.dispatchEvent(VideoTrackEmptyClickEvent())
            } else {
                controller?.sendVideoTrackEvent(clip.uuid, clip.model.sourceData.drawData.state)
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val clip = clipAt(e.x) ?: return
            // Keeps the panel from intercepting, so the rest of this gesture is not turned into a
            // panel scroll.
            parent?.requestDisallowInterceptTouchEvent(true)
            itemLongClickListener?.onLongClick(clip.uuid, Point(e.x.toInt(), e.y.toInt()))
        }
    })

    fun setItemOnLongClickListener(listener: ClipItemLongClickListener) {
        itemLongClickListener = listener
    }

    /** The long-pressed clip is lifted: from now on a finger's release is noted. */
    fun startTrackUp() {
        trackUp = true
        upEvent = false
    }

    /** Whether the finger left since [startTrackUp]. */
    fun hasUpEvent(): Boolean = upEvent

    fun refreshVideoClip(models: List<VideoTrackModel>, transitions: List<VideoTransitionModel>) {
        // Clip views are reused by index: surplus ones are removed from the end and missing ones
        // appended.
        while (clipViews.size > models.size) removeView(clipViews.removeAt(clipViews.size - 1))
        while (clipViews.size < models.size) {
            val clipView = VideoTrackTimelineView(context, this)
            clipViews.add(clipView)
            addView(clipView)
        }
        models.forEachIndexed { i, model ->
            val clipView = clipViews[i]
            clipView.bind(model)
            clipView.layoutParams = LayoutParams(model.width, LayoutParams.MATCH_PARENT).apply {
                leftMargin = startOffset + model.leftMargin
            }
        }
    }

    fun refreshContentWidth(minWidth: Int) {
        contentWidth = minWidth
    }

    fun scrollToAllX(x: Int) {
        scrollTo(x, 0)
    }

    fun refreshViewByUuid(id: String) {
        clipViews.firstOrNull { it.uuid == id }?.invalidate()
    }

    private fun clipAt(x: Float): VideoTrackTimelineView? {
        // Converts a touch to a position from time 0. With x 600, scrollX 200 and offset 540, this
        // gives 260, matching a clip whose start is 260 or less and whose end is greater. Ranges
        // are half-open, so a shared edge belongs to the later clip.
        val contentX = x + scrollX - startOffset
        return clipViews.firstOrNull { contentX >= it.startPosition && contentX < it.endPosition }
    }

    private fun sliderAt(x: Float): Boolean {
        val contentX = x + scrollX - startOffset
        val slider = VideoTrackTimelineView.sliderWidth
        // Only the first selected clip has sliders.
        val clip = clipViews.firstOrNull { it.isClipSelected } ?: return false
        sliderLeft = when {
            // The left band is [start, start + slider) and the right band is (end - slider, end].
            // On a clip narrower than two sliders the bands overlap, and the left one wins because
            // it is checked first.
            contentX >= clip.startPosition && contentX < clip.startPosition + slider -> true
            contentX > clip.endPosition - slider && contentX <= clip.endPosition -> false
            else -> return false
        }
        sliderView = clip
        // Moves are applied as offsets from this edge position at the down.
        sliderStartPosition = if (sliderLeft) clip.startPosition else clip.endPosition
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The release is noted before handleView takes the event, so hasUpEvent sees it. trackUp
        // stays on only while a handleView exists.
        if (trackUp && (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)) {
            upEvent = true
            trackUp = handleView != null
        }
        // While a reorder runs, every event goes to handleView and this view's own handling is
        // skipped.
        handleView?.let {
            it.dispatchTouchEvent(event)
            return true
        }
        val handler = positionChangedHandler
        // A trim can start only on a down, and the panel is kept from stealing it as a scroll.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && handler != null && sliderAt(event.x)) {
            sliderDownX = event.x
            parent?.requestDisallowInterceptTouchEvent(true)
            handler.onSliderDown()
            return true
        }
        val slider = sliderView
        if (slider != null && handler != null) {
            // Offset from the down: with a down at 300 and x now 340, a left edge at 500 is asked
            // to move to 540, which the handler then bounds and snaps.
            val offset = (event.x - sliderDownX).toInt()
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> handler.onMove(slider, sliderLeft, sliderStartPosition + offset)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Cleared before the callbacks, so the next gesture starts with no slider.
                    sliderView = null
                    handler.onMoveEnd(offset, true, slider, sliderLeft)
                    controller?.onTimeSliderMoveEnd(slider.uuid, sliderLeft)
                }
            }
            return true
        }
        // Touches that are neither forwarded nor a trim go to the detector for taps and long
        // presses.
        return gestureDetector.onTouchEvent(event)
    }
}
