/*
 * Drives the sticker editing layer of EditViewContext through real touch events. Each test builds
 * the context over an EditContainerView in the sticker scene and lays the container out at
 * 1080×1920. It adds one 200×100 sticker through a sticker render helper, then activates and lays
 * out again so the new border view has bounds. An observer records the lifecycle events and the
 * transform reported when an operation ends. The pinch test asserts on that transform's scale, and
 * the drag test on its anchor and on the order of events after a tap on the delete button.
 */
package com.tencent.videocut.base.edit.border

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import com.tencent.tavcut.app.R
import com.tencent.videocut.base.edit.uimanager.AbsStickerUIRenderHelper
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.StateType
import com.tencent.videocut.render.model.EditViewTransform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The editor's sticker frames: the sticker layer adds a sticker's frame, activating it shows the sticker scene's
 * border view, a drag moves the sticker's anchor and the frame's delete button removes it.
 */
@RunWith(RobolectricTestRunner::class)
class EditViewContextTest {
    /**
     * Measures with exact specs and lays the view out at 1080×1920, the same size later passed to
     * setRenderSize, so touch pixels and render pixels match.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * Builds a single-pointer event whose down time and event time are both now. It is recycled
     * after dispatch because MotionEvent.obtain takes events from a pool.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Builds a multi-pointer event in which pointer i has id i and x from xs[i], with y fixed at
     * 960, the container's vertical centre. Passing one x, as after the second finger lifts, gives
     * an event carrying only pointer 0.
     */
    private fun fingers(view: View, action: Int, vararg xs: Float) {
        val now = SystemClock.uptimeMillis()
        val ids = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 960f } }
        // After the pointer arrays come metaState 0, buttonState 0, x and y precision 1, then
        // deviceId, edgeFlags, source and flags all 0.
        val event = MotionEvent.obtain(now, now, action, xs.size, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun aPinchKeepsItsZoomWhenOneFingerLiftsBeforeTheOther() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TavCutDefaultTheme)
        val editContext = EditViewContext(context)
        val container = EditContainerView(context)
        editContext.setEditContainerView(container)
        editContext.setEditScene(EditViewContext.EditScene.STICKER)
        layout(container)
        // Sets the render size equal to the laid-out container.
        editContext.setRenderSize(SizeF(1080f, 1920f), 1f, 1.5f)
        var end: EditViewTransform? = null
        editContext.addEditViewContextObserver(object : IEditViewStateObserver {
            override fun onEditViewOperateEnd(uuid: String, editViewTransform: EditViewTransform) {
                end = editViewTransform
            }
        }, 0)
        val stickers = object : AbsStickerUIRenderHelper<StateType>(editContext) {
            // Removal of a sticker's border is routed to the context's removeView by the sticker
            // id.
            override fun removePreviewStickerBordView(stickerId: String) = editContext.removeView(stickerId)
        }
        // A MediaModel holding s1 makes the helper add a border view for the sticker, at 200×100
        // and scale 1.
        stickers.update(MediaModel(stickers = mapOf("s1" to StickerModel(id = "s1", width = 200, height = 100, scale = 1f))))
        editContext.active("s1")
        // A second layout is needed so the border view added by update gets measured bounds before
        // any touch reaches it.
        layout(container)

        // two fingers 100 px apart spread to 200 px: twice the size; then the second finger lifts before the first
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // The first finger lands on the sticker's centre, (540, 960).
        touch(container, MotionEvent.ACTION_DOWN, 540f, 960f)
        // ACTION_POINTER_DOWN with index 1 shifted into the pointer-index bits: the second finger
        // joins at x 640, 100 px from the first.
        fingers(container, MotionEvent.ACTION_POINTER_DOWN or second, 540f, 640f)
        // Each finger moves 50 px outward, so 490 and 690 are 200 px apart, a ratio of 200 / 100 =
        // 2.
        fingers(container, MotionEvent.ACTION_MOVE, 490f, 690f)
        // Only pointer index 1 lifts; pointer 0 stays down.
        fingers(container, MotionEvent.ACTION_POINTER_UP or second, 490f, 690f)
        // A 5 px move of the remaining finger alone must not change the zoom the pinch reached.
        fingers(container, MotionEvent.ACTION_MOVE, 495f)
        fingers(container, MotionEvent.ACTION_UP, 495f)
        // Starting scale 1 × 200 / 100 gives 2, the scale reported when the operation ends.
        assertEquals(2f, end!!.scale, 0.01f)
    }

    @Test
    fun aStickerFrameIsActivatedDraggedAndDeleted() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TavCutDefaultTheme)
        val editContext = EditViewContext(context)
        val container = EditContainerView(context)
        editContext.setEditContainerView(container)
        editContext.setEditScene(EditViewContext.EditScene.STICKER)
        layout(container)
        editContext.setRenderSize(SizeF(1080f, 1920f), 1f, 1.5f)
        val events = mutableListOf<String>()
        var end: EditViewTransform? = null
        editContext.addEditViewContextObserver(object : IEditViewStateObserver {
            override fun onEditViewAdded(uuid: String) { events += "added $uuid" }
            override fun onEditViewActive(uuid: String) { events += "active $uuid" }
            override fun onEditViewRemoved(uuid: String) { events += "removed $uuid" }
            override fun onEditViewOperateEnd(uuid: String, editViewTransform: EditViewTransform) {
                end = editViewTransform
            }
        }, 0)
        val stickers = object : AbsStickerUIRenderHelper<StateType>(editContext) {
            override fun removePreviewStickerBordView(stickerId: String) = editContext.removeView(stickerId)
        }

        stickers.update(MediaModel(stickers = mapOf("s1" to StickerModel(id = "s1", width = 200, height = 100, scale = 1f))))
        editContext.active("s1")
        layout(container)
        // Only one sticker was added, so the container's first child is its border view.
        val border = container.getChildAt(0) as StickerBorderView
        assertTrue(border.isActive)

        // from the sticker's centre, 108 px to the right: a tenth of the render width, 0.2 in anchor units
        touch(container, MotionEvent.ACTION_DOWN, 540f, 960f)
        touch(container, MotionEvent.ACTION_MOVE, 648f, 960f)
        touch(container, MotionEvent.ACTION_UP, 648f, 960f)
        assertEquals(0.2f, end!!.anchorX, 0.01f)
        // The move is horizontal only, so the vertical anchor stays at 0.
        assertEquals(0f, end!!.anchorY, 0.01f)

        // the delete button sits on the frame's top left corner
        container.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        // After the drag the frame is centred at (648, 960), so the top-left corner of the 200×100
        // frame is at (648 − 100, 960 − 50) = (548, 910).
        touch(container, MotionEvent.ACTION_DOWN, 548f, 910f)
        touch(container, MotionEvent.ACTION_UP, 548f, 910f)
        // The list must hold exactly these three events, in this order: added by update, active by
        // active(), removed by the tap on the delete button.
        assertEquals(listOf("added s1", "active s1", "removed s1"), events)
    }
}
