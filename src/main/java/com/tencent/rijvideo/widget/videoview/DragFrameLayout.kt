/*
 * A FrameLayout that lets a drag gesture shrink and move draggableView, scaling it from its
 * top-left corner. onInterceptTouchEvent waits until a move passes a 10 dp threshold and the
 * direction is clear, then asks the OnDraggingListener whether a downward, leftward or rightward
 * drag may start; a yes sets draggingMode and takes over the gesture. onTouchEvent turns each
 * later move into a scale and offset through setSizeAndPosition, which reports them to the
 * listener. On up or cancel it sets isReleasing and hands the final size and position to
 * onDragRelease. Touches are then swallowed until returnBackPositionWithAnimation clears the flag.
 */
package com.tencent.rijvideo.widget.videoview

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.tencent.rijvideo.common.f.Logger
import com.tencent.rijvideo.common.o.DensityUtil

class DragFrameLayout : FrameLayout {

    /**
     * Callbacks for a drag. Each onDragging method answers whether a drag in that direction may
     * start, onSizeAndPositionChanging runs on every applied move, and onDragRelease runs once
     * when the finger lifts or the gesture is cancelled.
     */
    interface OnDraggingListener {
        fun onDraggingDown(): Boolean
        fun onDraggingLeft(): Boolean
        fun onDraggingRight(): Boolean

        fun onSizeAndPositionChanging(x: Int, y: Int, originalWidth: Int, originalHeight: Int, scaledWidth: Int, scaledHeight: Int)

        fun onDragRelease(view: View, originalWidth: Int, originalHeight: Int, scaledWidth: Int, scaledHeight: Int, x: Int, y: Int)
    }

    /**
     * Must be assigned before the first touch, because ACTION_DOWN already calls clearAnimation on
     * it and an unset lateinit throws.
     */
    lateinit var draggableView: View
    /**
     * Gesture anchor. It is reset whenever interception declines a move and again when a drag is
     * accepted, so onTouchEvent measures distance from the point where the drag began.
     */
    private var touchBeginX: Float = 0.toFloat()
    private var touchBeginY: Float = 0.toFloat()
    private var touchX: Float = 0.toFloat()
    private var touchY: Float = 0.toFloat()
    /**
     * Layout size refreshed at each touch-down, or captured on first use when still 0; all scale
     * maths divides by it.
     */
    private var width: Int = 0
    private var height: Int = 0

    /**
     * Holds one of the companion DRAG_MODE values. It stays DRAG_MODE_NONE until the listener
     * accepts a direction and is reset on up or cancel.
     */
    private var draggingMode: Int = 0
    /**
     * While true, both touch handlers swallow every event. It is set on release and by
     * returnToPositionWithAnimation, and cleared only by returnBackPositionWithAnimation.
     */
    private var isReleasing: Boolean = false

    var dragReleaseListener: OnDraggingListener? = null
    /**
     * Lower bound in pixels for the scaled width. Reaching it clamps the width, and the height
     * follows at the same aspect ratio.
     */
    var minWidth = 0
    /**
     * Only interception checks this flag; onTouchEvent keeps handling a drag that has already
     * started.
     */
    var isEnable = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isEnable) return super.onInterceptTouchEvent(event)
        // Intercepting during a release sends the rest of the gesture to onTouchEvent, which
        // swallows it.
        if (isReleasing) return true

        touchX = event.x
        touchY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.log("DragFrameLayout", "onInterceptTouchEvent: ACTION_DOWN")
                touchBeginX = touchX
                touchBeginY = touchY
                // Refreshes the cached size so the scale maths uses the current layout size.
                if (width != getWidth() || height != getHeight()) {
                    width = getWidth()
                    height = getHeight()
                }
                draggableView.clearAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                Logger.log("DragFrameLayout", "onInterceptTouchEvent: ACTION_MOVE")
                // The threshold uses the sum of the x and y distances. For example, a move of 6 px
                // across and 8 px down gives 14 px, which is below 20 px at a density where 10 dp
                // is 20 px, so the event is not intercepted.
                val sumD = Math.abs(touchX - touchBeginX) + Math.abs(touchY - touchBeginY)
                if (sumD < DensityUtil.instance.dp2px(getContext(), 10f) && draggingMode == DRAG_MODE_NONE) {
                    return false
                }

                val distanceX = touchX - touchBeginX
                val distanceY = touchY - touchBeginY
                // An upward swipe is never taken over
                if (distanceY < 0f && Math.abs(distanceY) > Math.abs(distanceX) && draggingMode == DRAG_MODE_NONE) {
                    touchBeginX = touchX
                    touchBeginY = touchY
                    return false
                }
                Logger.log("DragFrameLayout", "onInterceptTouchEvent: distanceX = $distanceX")
                // Vertical wins only when it beats the horizontal distance by 20%. With dx 10 and
                // dy 13, 13 > 12 counts as vertical; with dy 11 the move is treated as horizontal.
                // Upward moves of that kind were already rejected above, so this branch means a
                // downward drag.
                if (Math.abs(distanceY) > Math.abs(distanceX) * 1.2) {
                    if (draggingMode == DRAG_MODE_NONE) {
                        // A missing listener or a false answer leaves the gesture with the
                        // children and moves the anchor to the current point.
                        if (isEnable && dragReleaseListener?.onDraggingDown() == true) {
                            touchBeginX = touchX
                            touchBeginY = touchY
                            draggingMode = DRAG_MODE_BOTTOM
                            return true
                        } else {
                            touchBeginX = touchX
                            touchBeginY = touchY
                            return false
                        }
                    }
                } else if (distanceX < 0f) {
                    if (draggingMode == DRAG_MODE_NONE) {
                        if (isEnable && dragReleaseListener?.onDraggingLeft() == true) {
                            touchBeginX = touchX
                            touchBeginY = touchY
                            // A leftward drag maps to DRAG_MODE_TOP_RIGHT, and a rightward drag
                            // maps to DRAG_MODE_TOP_LEFT below.
                            draggingMode = DRAG_MODE_TOP_RIGHT
                            return true
                        } else {
                            touchBeginX = touchX
                            touchBeginY = touchY
                            return false
                        }
                    }
                } else if (distanceX > 0f) {
                    if (draggingMode == DRAG_MODE_NONE) {
                        if (isEnable && dragReleaseListener?.onDraggingRight() == true) {
                            touchBeginX = touchX
                            touchBeginY = touchY
                            draggingMode = DRAG_MODE_TOP_LEFT
                            return true
                        } else {
                            touchBeginX = touchX
                            touchBeginY = touchY
                            return false
                        }
                    }
                } else {
                    touchBeginX = touchX
                    touchBeginY = touchY
                    return false
                }
            }
            MotionEvent.ACTION_UP -> Logger.log("DragFrameLayout", "onInterceptTouchEvent: ACTION_UP")
            MotionEvent.ACTION_CANCEL -> Logger.log("DragFrameLayout", "onInterceptTouchEvent: ACTION_UP")
        }
        // With a drag mode already set, or on down, up and cancel, the choice is left to
        // FrameLayout.
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isReleasing) return true

        touchX = event.x
        touchY = event.y
        when (event.action) {
            // Also receives gestures that no child consumed, so the anchor is set here as well.
            MotionEvent.ACTION_DOWN -> {
                Logger.log("DragFrameLayout", "onTouchEvent: ACTION_DOWN")
                touchBeginX = touchX
                touchBeginY = touchY
            }
            MotionEvent.ACTION_MOVE -> {
                Logger.log("DragFrameLayout", "onTouchEvent: ACTION_MOVE")
                run {
                    val distanceX = touchX - touchBeginX
                    val distanceY = touchY - touchBeginY
                    var afterWidth = 0f
                    var afterHeight = 0f

                    // Shrink the view in proportion to the drag distance, keeping its aspect ratio
                    if (draggingMode == DRAG_MODE_BOTTOM) {
                        // For example, with height 1000, width 600 and dy 200: afterHeight = 1000
                        // − 220 = 780 and afterWidth = 600 × 780 / 1000 = 468. Dragging back above
                        // the start point keeps full size.
                        afterHeight = (if (distanceY > 0) (height - distanceY * 1.1).toInt() else height).toFloat()
                        afterWidth = width * afterHeight / height
                    } else if (draggingMode == DRAG_MODE_TOP_RIGHT) {
                        afterWidth = (if (distanceX < 0) (width + distanceX * 1.1).toInt() else width).toFloat()
                        afterHeight = height * afterWidth / width
                    } else if (draggingMode == DRAG_MODE_TOP_LEFT) {
                        afterWidth = (if (distanceX > 0) (width - distanceX * 1.1).toInt() else width).toFloat()
                        afterHeight = height * afterWidth / width
                    }
                    if (afterWidth <= minWidth) {
                        afterWidth = minWidth.toFloat()
                        afterHeight = height * afterWidth / width
                    }

                    if (draggingMode == DRAG_MODE_BOTTOM) {
                        // Keeps the touched point at the same fraction of the scaled view. With
                        // touchBeginX 300, dx 0 and afterWidth 468, x = 300 − 234 = 66, so 300
                        // sits halfway across the span 66..534, just as it did across 0..600.
                        // Upward moves shift y at half speed.
                        setSizeAndPosition(afterWidth / width, (touchBeginX + distanceX - afterWidth * touchBeginX / width).toInt(), (if (distanceY > 0) distanceY else distanceY / 2).toInt())
                    } else if (draggingMode == DRAG_MODE_TOP_RIGHT) {
                        // The right edge follows the finger leftward. Moving back right past the
                        // start shifts x at half speed.
                        setSizeAndPosition(afterWidth / width, (width - afterWidth + if (distanceX < 0) distanceX else distanceX / 2).toInt(), (touchBeginY + distanceY - afterHeight * touchBeginY / height).toInt())
                    } else if (draggingMode == DRAG_MODE_TOP_LEFT) {
                        setSizeAndPosition(afterWidth / width, (if (distanceX > 0) distanceX else distanceX / 2).toInt(), (touchBeginY + distanceY - afterHeight * touchBeginY / height).toInt())
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                Logger.log("DragFrameLayout", "onTouchEvent: ACTION_UP")
                if (draggingMode != DRAG_MODE_NONE) {
                    // Blocks all touches from now on, until returnBackPositionWithAnimation is
                    // called.
                    isReleasing = true

                    // The listener gets the cached layout size, the scaled size and the view's
                    // current top-left position.
                    if (dragReleaseListener != null && draggableView.scaleX > 0f && draggableView.scaleY > 0f) {
                        dragReleaseListener?.onDragRelease(
                                draggableView,
                                width,
                                height,
                                (width * draggableView.scaleX).toInt(),
                                (height * draggableView.scaleY).toInt(),
                                draggableView.x.toInt(),
                                draggableView.y.toInt()
                        )
                    }
                }
                draggingMode = DRAG_MODE_NONE
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel is handled exactly like a lift, so an interrupted drag still reports a
                // release.
                Logger.log("DragFrameLayout", "onTouchEvent: ACTION_UP")
                if (draggingMode != DRAG_MODE_NONE) {
                    isReleasing = true

                    if (dragReleaseListener != null && draggableView.scaleX > 0f && draggableView.scaleY > 0f) {
                        dragReleaseListener?.onDragRelease(
                                draggableView,
                                width,
                                height,
                                (width * draggableView.scaleX).toInt(),
                                (height * draggableView.scaleY).toInt(),
                                draggableView.x.toInt(),
                                draggableView.y.toInt()
                        )
                    }
                }
                draggingMode = DRAG_MODE_NONE
            }
        }
        // Always consuming keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * Scale is capped at 1, so the view never grows. The pivot is at 0, so x and y are the
     * top-left corner of the scaled view.
     */
    fun setSizeAndPosition(scaleXY: Float, x: Int, y: Int) {
        var scale = scaleXY
        scale = if (scale > 1) 1f else scale
        draggableView.pivotX = 0f
        draggableView.pivotY = 0f
        draggableView.scaleX = scale
        draggableView.scaleY = scale
        draggableView.x = x.toFloat()
        draggableView.y = y.toFloat()

        if (dragReleaseListener != null) {
            // Width can still be 0 when this is called before any touch-down has cached the size.
            if (width == 0) {
                width = getWidth()
                height = getHeight()
            }

            dragReleaseListener?.onSizeAndPositionChanging(x, y, width, height, (width * scale).toInt(), (height * scale).toInt())
        }
    }

    /**
     * Starts four independent animators: x and y go to 0 and both scales go to 1, each with its
     * own update listener built from this layout and the animator.
     */
    fun returnBackPositionWithAnimation(duration: Int) {
        run {
            val valueAnimator = ValueAnimator.ofFloat(draggableView.x, 0f)
            valueAnimator.addUpdateListener(ReturnXUpdateListener(this, valueAnimator))
            valueAnimator.duration = duration.toLong()
            valueAnimator.start()
        }
        run {
            val valueAnimator = ValueAnimator.ofFloat(draggableView.y, 0f)
            valueAnimator.addUpdateListener(ReturnYUpdateListener(this, valueAnimator))
            valueAnimator.duration = duration.toLong()
            valueAnimator.start()
        }
        run {
            val valueAnimator = ValueAnimator.ofFloat(draggableView.scaleX, 1f)
            valueAnimator.addUpdateListener(ReturnScaleXUpdateListener(this, valueAnimator))
            valueAnimator.duration = duration.toLong()
            valueAnimator.start()
        }
        run {
            val valueAnimator = ValueAnimator.ofFloat(draggableView.scaleY, 1f)
            valueAnimator.addUpdateListener(ReturnScaleYUpdateListener(this, valueAnimator))
            valueAnimator.duration = duration.toLong()
            valueAnimator.start()
        }
        // The flag is cleared as soon as the animators start, not when they end, so touches are
        // accepted during the animation.
        isReleasing = false
    }

    /**
     * The parameter width is a target width in pixels and hides the cached field.
     */
    fun returnToPositionWithAnimation(x: Int, y: Int, width: Int, duration: Int, animationListener: Animator.AnimatorListener? = null) {
        run {
            val valueAnimator = ValueAnimator.ofFloat(draggableView.x, x.toFloat())
            valueAnimator.addUpdateListener(MoveXUpdateListener(this, valueAnimator))
            valueAnimator.duration = duration.toLong()
            valueAnimator.start()
        }
        run {
            val valueAnimator = ValueAnimator.ofFloat(draggableView.y, y.toFloat())
            valueAnimator.addUpdateListener(MoveYUpdateListener(this, valueAnimator))
            valueAnimator.duration = duration.toLong()
            valueAnimator.start()
        }
        run {
            // Reads the live layout width through super because the parameter shadows the field.
            // For example, a target of 300 in a 600-px layout gives scale 0.5.
            val scale = width / super.getWidth().toFloat()
            val valueAnimator = ValueAnimator.ofFloat(draggableView.scaleX, scale)
            valueAnimator.addUpdateListener(MoveScaleXUpdateListener(this, valueAnimator))
            valueAnimator.duration = duration.toLong()
            valueAnimator.start()

            val valueAnimator2 = ValueAnimator.ofFloat(draggableView.scaleY, scale)
            valueAnimator2.addUpdateListener(MoveScaleYUpdateListener(this, valueAnimator2))
            valueAnimator2.duration = duration.toLong()
            valueAnimator2.start()

            // The listener is attached only to the scaleX animator; all four animators share one
            // duration.
            if (animationListener != null) {
                valueAnimator.addListener(animationListener)
            }
        }
        // Leaves the layout swallowing touches until returnBackPositionWithAnimation runs.
        isReleasing = true
    }

    companion object {

        // Drag direction accepted by the listener for the current gesture
        private val DRAG_MODE_NONE = 0
        private val DRAG_MODE_BOTTOM = 1
        private val DRAG_MODE_TOP_RIGHT = 2
        private val DRAG_MODE_TOP_LEFT = 4
    }
}
