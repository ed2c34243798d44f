/*
 * Holds an ImagePreView and a GalleryRecyclerView and, when MotionEvent.setDownTime can be reached
 * by reflection, follows the finger across both. Each DOWN and MOVE finds which child lies under
 * the touch. On entering the preview, a synthetic DOWN is sent to it, followed by copies of later
 * events that share that DOWN's time. All events still go through the normal FrameLayout dispatch
 * as well; without the reflective call, only plain dispatch is used.
 */
package com.tencent.rijvideo.biz.ugc.coverselector

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.ReflectUtil

/**
 * 图片预览容器，根据触摸位置在ImagePreView和GalleryRecyclerView之间分发事件
 */
class SlideView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    SlideTouchTargetListener {

    /**
     * Looked up by id on every access, so the layout must contain children with these ids.
     */
    private val imagePreView: ImagePreView
        get() {
            return findViewById(R.id.image_preview)
        }
    private val recyclerView: GalleryRecyclerView
        get() {
            return findViewById(R.id.gallery_recyclerview)
        }

    /**
     * Set once after inflation by checkCanInvokeRelectMethod, and gates all event forwarding.
     */
    private var changeTargetViewEnable = false
    var preViewStateLast: String = ImagePreView.STATE_OPEN
    private var touchDownEvent: MotionEvent? = null
    /**
     * Synthetic DOWN last sent to the preview. While it is set, every later non-DOWN event is
     * copied to the preview, and only UP clears it, so forwarding continues even after the finger
     * returns to the list.
     */
    private var dispatchDownEvent: MotionEvent? = null
    /**
     * Child currently under the finger, or null between gestures; it is compared on each DOWN and
     * MOVE to detect a crossing.
     */
    private var targetView: View? = null
    private val screenLocation = IntArray(2)

    companion object {
        private const val TAG = "SlideView"
    }

    /**
     * Hooks the list's touch callback to this view and decides once, before any touch, whether
     * forwarding is possible.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        this.recyclerView.setOnTouchEventCallback(RecyclerTouchListener(this))
        checkCanInvokeRelectMethod()
    }

    override fun onLayout(changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        this.getLocationOnScreen(screenLocation)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (changeTargetViewEnable) {
            return hookDispatchTouchEvent(ev)
        } else {
            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * 根据触摸位置动态转发事件给RecyclerView或者ImagePreview：
     * 1、down的时候寻找目标view
     * 2、move的时候寻找目标view，如果发现不一样切换目标view，目标为ImagePreview时给它分发down事件
     * 3、up的时候清空目标view
     */
    private fun hookDispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownEvent = ev
                    focusTargetView(ev, this)
                }
                MotionEvent.ACTION_MOVE -> {
                    focusTargetView(ev, this)
                }
                MotionEvent.ACTION_UP -> {
                    this.targetView = null
                }
            }
        }
        if (ev != null) {
            // Copies carry the synthetic DOWN's time, so the preview sees one gesture. For
            // example, a synthetic DOWN at uptime 5000 makes each forwarded MOVE and the UP carry
            // downTime 5000.
            val downTime: Long = this.dispatchDownEvent?.downTime ?: ev.eventTime
            // The DOWN itself is skipped because onTargetViewChange already sent the preview its
            // own DOWN.
            if (ev.action != MotionEvent.ACTION_DOWN && dispatchDownEvent != null) {
                imagePreView.dispatchTouchEvent(
                    obtain(ev, downTime, ev.action))
            }
            if (ev.action == MotionEvent.ACTION_UP) {
                this.dispatchDownEvent = null
            }
        }
        // The original event is still dispatched normally, so children get it in addition to any
        // forwarded copy.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Called when the finger crosses into a different child. Only entering the preview produces a
     * synthetic DOWN, stamped with the current uptime, which makes the preview test its handle
     * strip at the current point.
     */
    override fun onTargetViewChange(targetView: View,
        ev: MotionEvent) {
        this.targetView = targetView
        if (targetView == imagePreView) {
            dispatchDownEvent = obtain(ev, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN)
            Logger.i(TAG,
                "onTargetViewChange mDispatchDownEvent:${dispatchDownEvent?.y} rowY:${dispatchDownEvent?.rawY} ev:${ev.y} rowY:${ev.rawY}")
            targetView.dispatchTouchEvent(this.dispatchDownEvent)
        }
    }

    // 复制事件，并通过反射修改其downTime
    private fun obtain(event: MotionEvent,
        downTime: Long,
        action: Int): MotionEvent {
        // The copy keeps the coordinates and pointer data of the source; only the action and
        // downTime change.
        val copy: MotionEvent = MotionEvent.obtain(event)
        copy.action = action
        ReflectUtil.invokeMethod(ReflectUtil.getMethod(
            MotionEvent::class.java, "setDownTime", Long::class.javaPrimitiveType), copy,
            downTime)
        return copy
    }

    // 检测能否通过反射调用MotionEvent.setDownTime，不能时不做事件转发
    private fun checkCanInvokeRelectMethod() {
        // Tries setDownTime on a throwaway event. If anything is thrown, forwarding stays disabled
        // and the view uses plain dispatch.
        try {
            val uptimeMillis = SystemClock.uptimeMillis()
            val fakeMotionEvent = MotionEvent.obtain(
                uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, 0F, 0F, 0
            )
            ReflectUtil.invokeMethod(ReflectUtil.getMethod(MotionEvent::class.java, "setDownTime",
                Long::class.javaPrimitiveType), fakeMotionEvent, uptimeMillis)
            changeTargetViewEnable = true
        } catch (exception: Throwable) {
            changeTargetViewEnable = false
            Logger.e(TAG, "checkCanInvokeRelectMethod", exception)
        }
    }

    private fun focusTargetView(event: MotionEvent,
        listener: SlideTouchTargetListener) {
        val lastTarget = targetView
        val curTarget = getTargetView(event.rawX, event.rawY)
        if (lastTarget != curTarget) {
            targetView = curTarget
            listener.onTargetViewChange(curTarget, event)
        }
    }

    /**
     * Any point outside the preview's rectangle, including points outside both children, maps to
     * the list.
     */
    private fun getTargetView(rawX: Float,
        rawY: Float): ViewGroup {
        return if (isInPreView(rawX, rawY)) {
            imagePreView as ViewGroup
        } else {
            recyclerView as ViewGroup
        }
    }

    private fun isInPreView(rawX: Float,
        rawY: Float): Boolean {
        return isInView(rawX, rawY, imagePreView as View)
    }

    /**
     * Bounds come from getLocationOnScreen plus width and height, compared with raw screen
     * coordinates truncated to int.
     */
    private fun isInView(rawX: Float,
        rawY: Float,
        view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rect = Rect(location[0], location[1], location[0] + view.width,
            location[1] + view.height)
        return rect.contains(rawX.toInt(), rawY.toInt())
    }

}
