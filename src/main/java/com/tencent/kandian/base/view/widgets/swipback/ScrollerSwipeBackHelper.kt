/*
 * Lets the user swipe the activity's content to the right from a strip at the screen's left edge,
 * using a Scroller on the content view's scroll offset. On ACTION_DOWN inside
 * leftSpaceForSwipeBack, shouldInterceptTouchEvent makes the activity translucent and arms
 * allowSlide. Once the finger moves past touchSlop it intercepts, and processTouchEvent passes
 * events to the GestureDetector, whose onScroll drags the content. On release, the helper either
 * snaps the content back or slides it off and finishes. computeScroll, driven by the layout's
 * redraws, steps the Scroller and acts on the final position through the needFinishActivity and
 * allowSlide flags.
 */
package com.tencent.kandian.base.view.widgets.swipback

import android.app.Activity
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import com.tencent.kandian.base.util.TranslucentUtils
import com.tencent.kandian.base.view.widgets.SwipeBackLayout

/**
 * Dragging right makes contentView.scrollX negative, so every distance here is taken from its
 * absolute value.
 */
class ScrollerSwipeBackHelper(private val activity: Activity, private val swipeBackLayout: SwipeBackLayout, private val contentView: View, private val activityOriginStateIsTranslucent: Boolean, private val contentViewBackgroundColorResource: Int, override var leftSpaceForSwipeBack: Int) : GestureDetector.SimpleOnGestureListener(), ISwipeBackHelper {
    private val touchSlop: Int = ViewConfiguration.get(activity).getScaledTouchSlop()
    private var lastMoveX = 0
    private var allowSlide = false
    private val gestureDetector = GestureDetector(activity, this)
    private val scroller = Scroller(activity)
    private var needFinishActivity = false
    /**
     * Records whether translucency is on now, so conversions run only once per state change.
     */
    private var activityCurrentStateIsTranslucent = activityOriginStateIsTranslucent
    private fun flingToFinishActivity() {
        needFinishActivity = true
        val distance = contentView.width + contentView.scrollX
        // Duration scales with the distance left to travel: width 1000 and scrollX -400 give
        // distance 600 and 0.6 × 700 = 420 ms.
        val duration = (1.0 * distance / contentView.width * 700).toInt()
        scroller.startScroll(contentView.scrollX, 0,  -distance, 0, duration)
    }

    private fun flingToOrigin() {
        needFinishActivity = false
        val distance: Int = Math.abs(contentView.scrollX)
        // The duration in ms equals the pixel distance, so scrollX -300 returns in 300 ms.
        scroller.startScroll(contentView.scrollX, 0, -contentView.scrollX, 0, distance)
    }

    private fun tryConvertActivityFromTranslucent() {
        if (activityOriginStateIsTranslucent) {
            return
        }
        if (activityCurrentStateIsTranslucent) {
            TranslucentUtils.convertActivityFromTranslucent(activity)
            contentView.setBackgroundResource(contentViewBackgroundColorResource)
            activityCurrentStateIsTranslucent = false
        }
    }

    private fun tryConvertActivityToTranslucent() {
        if (activityCurrentStateIsTranslucent) {
            return
        }
        TranslucentUtils.convertActivityToTranslucent(activity)
        contentView.setBackgroundColor(Color.TRANSPARENT)
        activityCurrentStateIsTranslucent = true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.currX, scroller.currY)
            swipeBackLayout.postInvalidate()
        }
        // 如果是吸附到了原位的话，就恢复背景和透明度
        if (!allowSlide && contentView.scrollX == 0) {
            tryConvertActivityFromTranslucent()
        }
        // 如果是吸附到了右边的话，就结束 activity
        if (needFinishActivity && Math.abs(contentView.scrollX) >= contentView.width) {
            swipeBackFinish(activity)
        }
    }

    override fun onFling(downEvent: MotionEvent?, upEvent: MotionEvent,
                 velocityX: Float, velocityY: Float): Boolean {
        // 获得当前拖出来的距离
        val scrollX: Int = Math.abs(contentView.scrollX)
        val layoutParams: ViewGroup.LayoutParams = contentView.layoutParams
        val maxWidth: Int = swipeBackLayout.width
        val maxMarginLeft: Int = swipeBackLayout.paddingLeft
        val currentWidth: Float = swipeBackLayout.width.toFloat()
        val layoutWidth: Int = contentView.width
        val maxMarginRight: Int = swipeBackLayout.paddingRight
        if (layoutParams is ViewGroup.MarginLayoutParams) {
        }
        // Width 1000, dragged 300 and released at 800 px/s gives 1100 ≥ 1000, so the page closes.
        // This runs after processTouchEvent's own choice on ACTION_UP, and its startScroll
        // overrides that choice.
        if (scrollX < maxWidth / 2 && scrollX + velocityX < maxWidth) {
            // 滑动距离不足一半且抛出速度不足以滑出屏幕时，恢复到原位
            flingToOrigin()
        } else {
            // 滑出屏幕，关闭掉页面
            flingToFinishActivity()
        }
        swipeBackLayout.invalidate()
        return super.onFling(downEvent, upEvent, velocityX, velocityY)
    }

    override fun onScroll(downEvent: MotionEvent?, moveEvent: MotionEvent,
                distanceX: Float, distanceY: Float): Boolean {
        val moveX = moveEvent.rawX.toInt()
        // 记录手指拖动的距离，这里我们把向右侧拖动的距离视为负值
        var offsetX = lastMoveX - moveX
        lastMoveX = moveX
        val currentScrollX = contentView.scrollX
        // 如果已经划到了初始位置，则再也不能继续往右侧划了
        if (currentScrollX + offsetX > 0) {
            offsetX = -currentScrollX
        }
        contentView.scrollBy(offsetX, 0)
        return super.onScroll(downEvent, moveEvent, distanceX, distanceY)
    }

    override fun processTouchEvent(event: MotionEvent): Boolean {
        if (!allowSlide) {
            return false
        }
        // 当手指抬起时，根据当前的滚动距离来判断是否能恢复原样
        if (event.action == MotionEvent.ACTION_UP) {
            allowSlide = false
            // The half-width rule is the release choice when no fling is detected.
            if (Math.abs(contentView.scrollX) < contentView.width / 2) {
                flingToOrigin()
            } else {
                flingToFinishActivity()
            }
            swipeBackLayout.invalidate()
        }
        // The gesture detector still sees ACTION_UP after the choice above, so onFling can start a
        // new Scroller target.
        return gestureDetector.onTouchEvent(event)
    }

    override fun shouldInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                allowSlide = false
                val x = event.rawX.toInt()
                // A press outside the edge strip leaves allowSlide false, so the rest of that
                // gesture is ignored.
                if (x < leftSpaceForSwipeBack) {
                    tryConvertActivityToTranslucent()
                    allowSlide = true
                    lastMoveX = x
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val tempX: Int = event.getRawX().toInt()
                // The press is taken from child views only after a horizontal move beyond
                // touchSlop from the down position.
                if (allowSlide && Math.abs(tempX - lastMoveX) > touchSlop) {
                    return true
                }
            }
        }
        return false
    }
}
