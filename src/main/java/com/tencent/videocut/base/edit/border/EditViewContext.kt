/*
 * Keeps each edit view's transform in a map keyed by id and tracks one active id. It drives a
 * single border view, which appears only once both a container and a non-NULL scene are set.
 * Stored anchors map -1 to the render area's left or bottom edge and 1 to its right or top edge,
 * and showTransform turns them into view pixels inside a render area centered in the container.
 * The down event snapshots the active transform and picks a mode, each move rebuilds the transform
 * from that snapshot, and the up event either ends the operation or handles a tap.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.render.model.EditViewTransform
import com.tencent.videocut.utils.RectUtils
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The edit views of the preview: each model that can be moved on the preview (a sticker, ...) is added under its id
 * with its transform; the border view of the current scene (BorderViewFactory) shows the active one in the
 * container. Taps pick the view under the point (registerAccessTouchedViewId), drags move it, the frame's zoom
 * button or two fingers scale and rotate it; observers hear of each change.
 */
class EditViewContext(val context: Context) {

    /**
     * NULL means no border view is shown, because showBorderView skips it.
     */
    enum class EditScene { NULL, STICKER, FRAME, PIP, MULTIMEDIA }

    var currentScene: EditScene = EditScene.NULL
        private set
    var currentId: String? = null
        private set
    var isEnabled: Boolean = true
    /**
     * Set by onTouchEvent on down and on second-finger down, and reset to OP_NONE on up or cancel.
     */
    var operateState: EditViewOperationMode = EditViewOperationMode.OP_NONE

    /**
     * Insertion-ordered map from id to the latest transform; showTransform also writes the
     * view-pixel top left into the position of each shown transform, and inFrame and drag read it
     * from there.
     */
    private val transforms = LinkedHashMap<String, EditViewTransform>()
    /**
     * Per id, whether the zoom-rotate button may start a single-finger zoom; drags work either
     * way.
     */
    private val operable = HashMap<String, Boolean>()
    /**
     * Each observer with its minimum gap in milliseconds between transform-change callbacks; the
     * other callbacks are not throttled.
     */
    private val observers = LinkedHashMap<IEditViewStateObserver, Long>()
    /**
     * Time of each observer's last delivered transform change; a missing entry counts as 0, so the
     * first change always goes through.
     */
    private val lastNotify = HashMap<IEditViewStateObserver, Long>()
    private var accessTouchedViewId: ((Float, Float) -> String?)? = null
    private var container: EditContainerView? = null
    private var borderView: IBorderView? = null
    private var renderSize = SizeF(0f, 0f)
    /**
     * View pixels per render pixel, applied to each transform's size.
     */
    private var viewScale = 1f

    // gesture state
    private val down = PointF()
    /**
     * Copy of the active transform taken when a gesture starts; each move works on a fresh copy of
     * it, so deltas never pile up across moves.
     */
    private var downTransform: EditViewTransform? = null
    /**
     * Distance at gesture start, from the border view's center to the finger or between two
     * fingers; zoomRotate scales by the current span over this one.
     */
    private var downSpan = 0f
    /**
     * Angle in degrees at gesture start, measured between the same two points as downSpan.
     */
    private var downAngle = 0f
    /**
     * Stays false until the first pointer leaves a 16 px radius around the down point; on up it
     * decides between a tap and the end of an operation.
     */
    private var moved = false

    /**
     * Sets the back reference on the container, then tries to add the border view, which also
     * needs a non-NULL scene.
     */
    fun setEditContainerView(view: EditContainerView) {
        container = view
        view.editViewContext = this
        showBorderView()
    }

    /**
     * Switching scene resigns the active view and drops the old border view before the new scene's
     * view is fetched; setting the same scene again does nothing.
     */
    fun setEditScene(scene: EditScene) {
        if (scene == currentScene) return
        currentId?.let { resign(it) }
        (borderView as? View)?.let { container?.removeView(it) }
        borderView = null
        currentScene = scene
        showBorderView()
    }

    /** The render area inside the container: its size in view pixels and view pixels per render pixel. */
    fun setRenderSize(previewSize: SizeF, scale: Float, heightRatio: Float) {
        renderSize = previewSize
        viewScale = scale
        // Re-lays out only the active view at the new size and scale; the other views are laid out
        // when they become active.
        currentId?.let { transforms[it]?.let(::showTransform) }
    }

    /**
     * The callback maps a point in container pixels to the id under it, or to null; onTouchEvent
     * calls it only for taps that did not move.
     */
    fun registerAccessTouchedViewId(access: (x: Float, y: Float) -> String?) {
        accessTouchedViewId = access
    }

    /**
     * Registering the same observer again replaces its gap.
     */
    fun addEditViewContextObserver(observer: IEditViewStateObserver, gapMs: Int) {
        observers[observer] = gapMs.toLong()
    }

    fun removeEditViewContextObserver(observer: IEditViewStateObserver) {
        observers.remove(observer)
        lastNotify.remove(observer)
    }

    fun addView(id: String, transform: EditViewTransform, withOperation: Boolean) {
        transforms[id] = transform
        operable[id] = withOperation
        // Observers are called over a copy of the key set, so a callback can add or remove
        // observers without breaking the loop.
        observers.keys.toList().forEach { it.onEditViewAdded(id) }
    }

    /** Updates the active view's transform. */
    fun updateView(transform: EditViewTransform) {
        // Does nothing when no view is active; unlike a gesture, this sends no transform-change
        // callback.
        val id = currentId ?: return
        transforms[id] = transform
        showTransform(transform)
    }

    fun removeView(id: String) {
        // An unknown id returns here with no callbacks.
        transforms.remove(id) ?: return
        operable.remove(id)
        // Removing the active view clears the border's active state without sending
        // onEditViewResign.
        if (id == currentId) {
            currentId = null
            borderView?.isActive = false
        }
        observers.keys.toList().forEach { it.onEditViewRemoved(id) }
    }

    fun removeCurrent() {
        currentId?.let { removeView(it) }
    }

    /** Makes the view of this id the active one; an unknown id leaves none active. */
    fun active(id: String?) {
        // Passing the id that is already active is a no-op, and so is null when none is active.
        if (id == currentId) return
        currentId?.let { resign(it) }
        // The previous view has already resigned here, so an unknown or null id ends with no view
        // active.
        val transform = id?.let { transforms[it] } ?: return
        currentId = id
        showTransform(transform)
        borderView?.isActive = true
        // animateIn defaults to null in IBorderView, so start runs only for border views that
        // supply an animator.
        borderView?.animateIn()?.start()
        observers.keys.toList().forEach { it.onEditViewActive(id) }
    }

    fun setCurViewVisible(visible: Boolean) {
        (borderView as? View)?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Detaches the border view, clears the container link and the factory cache, and forgets all
     * views and observers; no resign or remove callbacks are sent.
     */
    fun release() {
        (borderView as? View)?.let { container?.removeView(it) }
        container?.editViewContext = null
        container = null
        borderView = null
        BorderViewFactory.instance.clearAllViewCache()
        transforms.clear()
        operable.clear()
        observers.clear()
        lastNotify.clear()
        currentId = null
    }

    /**
     * The active id is cleared before observers are called, so a callback sees no view active.
     */
    private fun resign(id: String) {
        currentId = null
        borderView?.isActive = false
        observers.keys.toList().forEach { it.onEditViewResign(id) }
    }

    private fun showBorderView() {
        val parent = container ?: return
        if (borderView != null || currentScene == EditScene.NULL) return
        val view = BorderViewFactory.instance.getBorderView(currentScene, this) ?: return
        ((view as View).parent as? ViewGroup)?.removeView(view)
        parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        borderView = view
    }

    /** Render area's top left in the container. */
    private fun origin(): PointF {
        // For example, a 1080x1920 container and a 1000x500 render area give (40, 710); with no
        // container the origin is (0, 0).
        val parent = container ?: return PointF()
        return PointF((parent.width - renderSize.width) / 2f, (parent.height - renderSize.height) / 2f)
    }

    /** Hands the border view the transform in view pixels: the frame's top left and its unscaled size. */
    private fun showTransform(transform: EditViewTransform) {
        val view = borderView ?: return
        val origin = origin()
        // The border view gets a copy in view pixels, while the stored transform keeps its
        // render-pixel size and anchors.
        val shown = transform.copy()
        val width = transform.size.width * viewScale
        val height = transform.size.height * viewScale
        shown.size = android.util.Size(width.toInt(), height.toInt())
        // For example, anchor (0, 0), a 1000x500 render area and a 200x100 view-pixel size give
        // origin plus (400, 200), which centers the frame.
        shown.position = PointF(
            origin.x + (transform.anchorX + 1) / 2f * renderSize.width - width / 2f,
            origin.y + (1 - transform.anchorY) / 2f * renderSize.height - height / 2f
        )
        // Writes the top left back into the stored transform so that inFrame and drag can read it.
        transform.position = PointF(shown.position.x, shown.position.y)
        view.updateTransform(shown)
    }

    /**
     * An observer gets a change only if its gap has passed since its last delivered one. With a
     * 100 ms gap, changes at t, t+40 and t+120 ms are delivered at t and t+120. Skipped changes
     * are not replayed, but onEditViewOperateEnd carries the final transform.
     */
    private fun notifyChanged(id: String, transform: EditViewTransform) {
        val now = System.currentTimeMillis()
        observers.forEach { (observer, gap) ->
            if (now - (lastNotify[observer] ?: 0L) >= gap) {
                lastNotify[observer] = now
                observer.onEditViewTransformChanged(id, transform)
            }
        }
    }

    /**
     * Returns false only when disabled; otherwise it claims every event, even with no active view,
     * so the following moves and the up event come back here.
     */
    internal fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val id = currentId
        // Re-read from the map on every event, so on up it holds the last transform a move stored.
        val transform = id?.let { transforms[it] }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                down.set(event.x, event.y)
                moved = false
                downTransform = transform?.copy()
                // With no active view nothing can be operated; the zoom button is checked before
                // the frame, so it wins where it lies inside the frame.
                operateState = when {
                    transform == null -> EditViewOperationMode.OP_NONE
                    id != null && operable[id] == true &&
                        borderView?.getSingleZoomRotateRect()?.contains(event.x, event.y) == true ->
                        EditViewOperationMode.OP_SINGLE_ZOOM_ROTATE
                    inFrame(transform, event.x, event.y) -> EditViewOperationMode.OP_DRAG
                    else -> EditViewOperationMode.OP_NONE
                }
                if (operateState == EditViewOperationMode.OP_SINGLE_ZOOM_ROTATE) {
                    // The border view's center is the pivot: span and angle run from it to the
                    // finger.
                    val center = borderView!!.getCenter()
                    downSpan = hypot(event.x - center.x, event.y - center.y)
                    downAngle = angle(center.x, center.y, event.x, event.y)
                }
            }
            // Only the second finger switches to two-finger mode; the snapshot is retaken, so any
            // drag already applied becomes the base.
            MotionEvent.ACTION_POINTER_DOWN -> if (transform != null && event.pointerCount == 2) {
                operateState = EditViewOperationMode.OP_DOUBLE_ZOOM_ROTATE
                downTransform = transform.copy()
                downSpan = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
                downAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
            }
            MotionEvent.ACTION_MOVE -> {
                val start = downTransform
                // Moves with no active view or no snapshot are consumed and ignored.
                if (id == null || transform == null || start == null) return true
                // This slop check applies only until the first real move and measures the first
                // pointer from the down point.
                if (!moved && hypot(event.x - down.x, event.y - down.y) < 16) return true
                moved = true
                // Each move starts again from the snapshot, so the deltas are totals since down,
                // not since the last move.
                val next = start.copy()
                when (operateState) {
                    EditViewOperationMode.OP_DRAG -> drag(next, event.x - down.x, event.y - down.y)
                    EditViewOperationMode.OP_SINGLE_ZOOM_ROTATE -> {
                        val center = borderView!!.getCenter()
                        zoomRotate(next, hypot(event.x - center.x, event.y - center.y),
                            angle(center.x, center.y, event.x, event.y))
                    }
                    // If a finger lifted and fewer than two remain, the move is ignored.
                    EditViewOperationMode.OP_DOUBLE_ZOOM_ROTATE -> if (event.pointerCount >= 2) {
                        zoomRotate(next, hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)),
                            angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)))
                    } else return true
                    EditViewOperationMode.OP_NONE -> return true
                }
                transforms[id] = next
                showTransform(next)
                notifyChanged(id, next)
            }
            MotionEvent.ACTION_UP -> {
                // An up without movement is a tap. Tapping the active view reports a click;
                // anything else activates the tapped view, or leaves no view active when none is
                // under the finger.
                if (!moved) {
                    val touched = accessTouchedViewId?.invoke(event.x, event.y)
                    if (touched != null && touched == currentId) {
                        observers.keys.toList().forEach { it.onActiveEditViewClicked(touched) }
                    } else {
                        active(touched)
                    }
                } else if (id != null && transform != null) {
                    observers.keys.toList().forEach { it.onEditViewOperateEnd(id, transform) }
                }
                operateState = EditViewOperationMode.OP_NONE
            }
            // Cancel ends the mode without an operate-end callback and keeps the transform the
            // last move stored.
            MotionEvent.ACTION_CANCEL -> operateState = EditViewOperationMode.OP_NONE
        }
        return true
    }

    /** Whether the point lies in the active frame, scaled and rotated as shown. */
    private fun inFrame(transform: EditViewTransform, x: Float, y: Float): Boolean {
        // The frame is scaled about the center of the unscaled frame, because position holds the
        // unscaled top left written by showTransform; the rotation is passed on to
        // RectUtils.isInRect.
        val width = transform.size.width * viewScale * transform.scale
        val height = transform.size.height * viewScale * transform.scale
        val centerX = transform.position.x + transform.size.width * viewScale / 2f
        val centerY = transform.position.y + transform.size.height * viewScale / 2f
        val frame = RectF(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f)
        return RectUtils.isInRect(x, y, frame, transform.rotation)
    }

    /**
     * Moves the unscaled top left by the finger delta and lets the border view adjust it, keeping
     * the wanted point when it returns null. The center is then turned back into anchors. Position
     * is not updated here; showTransform rebuilds it from the new anchors.
     */
    private fun drag(next: EditViewTransform, dx: Float, dy: Float) {
        val width = next.size.width * viewScale
        val height = next.size.height * viewScale
        val wanted = PointF(next.position.x + dx, next.position.y + dy)
        val topLeft = borderView?.positionInterceptor(wanted.x, wanted.y) ?: wanted
        val origin = origin()
        if (renderSize.width > 0 && renderSize.height > 0) {
            // Take a render area of 1000x500 at origin (40, 100), a 200x100 frame and top left
            // (540, 300): the center (640, 350) gives anchorX 0.2 and anchorY 0. A zero-size
            // render area leaves the anchors unchanged.
            next.anchorX = (topLeft.x + width / 2f - origin.x) / renderSize.width * 2f - 1
            next.anchorY = 1 - (topLeft.y + height / 2f - origin.y) / renderSize.height * 2f
        }
    }

    /**
     * Scale is the start scale times the current span over the start span, clamped to the border
     * view's limits; start scale 1 with spans 100 then 150 gives 1.5. Rotation adds the angle
     * change since down and goes through rotateInterceptor, whose null keeps the start rotation.
     */
    private fun zoomRotate(next: EditViewTransform, span: Float, angle: Float) {
        val view = borderView ?: return
        // A zero start span, such as a press exactly on the center, leaves the scale unchanged.
        if (downSpan > 0) {
            next.scale = (next.scale * span / downSpan).coerceIn(view.getMinScale(), view.getMaxScale())
        }
        next.rotation = view.rotateInterceptor(next.rotation + angle - downAngle) ?: next.rotation
    }

    /**
     * Degrees from the first point to the second in screen coordinates, where y grows downward, so
     * a clockwise turn on screen increases it; the range is -180 to 180.
     */
    private fun angle(x0: Float, y0: Float, x1: Float, y1: Float): Float =
        Math.toDegrees(atan2((y1 - y0).toDouble(), (x1 - x0).toDouble())).toFloat()
}
