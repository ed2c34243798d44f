package com.tencent.videocut.timeline.widget.videotrack

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.tencent.tav.publisher.compose.base.ThumbnailProviderImpl
import com.tencent.videocut.timeline.widget.config.CommonConfig
import com.tencent.videocut.timeline.widget.config.LayoutConfig
import com.tencent.videocut.timeline.widget.config.VideoTrackConfig
import com.tencent.videocut.timeline.widget.panel.TimelinePanel
import com.tencent.videocut.timeline.widget.panel.TimelinePanelViewController
import com.tencent.videocut.timeline.widget.panel.event.PanelEvent
import com.tencent.videocut.timeline.widget.panel.event.PanelEventObserver
import com.tencent.videocut.timeline.widget.panel.event.VideoTrackClipClickEvent
import com.tencent.videocut.timeline.widget.panel.event.VideoTrackCutEvent
import com.tencent.videocut.timeline.widget.panel.event.VideoTrackEmptyClickEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cut panel's video track: a cell of thumbnails per clip and its selected part, a drag of the selected
 * clip's slider trims it (and the next clip follows), a trim stops at the end of the source; a tap tells
 * which clip, or none, was hit.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTrackControllerTest {
    private val events = mutableListOf<PanelEvent>()
    private lateinit var panel: TimelinePanel
    private lateinit var trackView: VideoTrackContainerView

    // 100 px a second, the track starts 100 px in; clip a: 2 s of a 4 s file, selected; clip b: 3 s after it
    private fun track(): VideoTrackController {
        val context = RuntimeEnvironment.getApplication()
        val panelController = TimelinePanelViewController()
        val controller = VideoTrackController(ThumbnailProviderImpl)
        panelController.addChildController(controller)
        panelController.scaleCalculator.pxPerSecond = 100f
        panel = TimelinePanel(context)
        panelController.bindPanel(panel)
        trackView = VideoTrackContainerView(context)
        trackView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60)
        controller.bindView(trackView)
        panelController.setConfig(CommonConfig(LayoutConfig(panelStartOffset = 100), VideoTrackConfig(endItemMinWidth = 2)))
        panelController.panelEventHandler.registerObserver(object : PanelEventObserver {
            override fun onChange(event: PanelEvent) { events += event }
        })
        controller.updateData(listOf(
            ClipModel("a", 0, "/sdcard/a.mp4", TimeData(0, 2_000_000, 2_000_000, 2_000_000, 0, 4_000_000, 0), DrawData(1, true)),
            ClipModel("b", 0, "/sdcard/b.mp4", TimeData(2_000_000, 3_000_000, 3_000_000, 3_000_000, 0, 3_000_000, 0)),
        ))
        layout()
        return controller
    }

    private fun layout() {
        panel.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        panel.layout(0, 0, 1000, 120)
    }

    private fun touch(action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, 30f, 0)
        panel.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun drag(fromX: Float, toX: Float) {
        touch(MotionEvent.ACTION_DOWN, fromX)
        touch(MotionEvent.ACTION_MOVE, toX)
        touch(MotionEvent.ACTION_UP, toX)
        layout()
    }

    private fun clip(index: Int) = trackView.videoTrackViews[index] as VideoTrackTimelineView

    @Test
    fun eachClipShowsItsCellsAndASliderDragTrimsIt() {
        track()
        assertEquals(2, trackView.videoTrackViews.size)
        // 60 px square cells over clip a's 200 px, a frame of the file each 0.6 s
        assertEquals(listOf(0L, 600_000L, 1_200_000L, 1_800_000L), clip(0).cellTimes)
        assertEquals(300, clip(1).left)

        // a's right slider (its edge at 100 + 200 px) dragged 100 px on: a plays 3 s, b starts after it
        drag(295f, 395f)
        val cut = events.filterIsInstance<VideoTrackCutEvent>().single()
        assertEquals("a", cut.data!!.uuid)
        assertEquals(false, cut.isLeft)
        assertEquals(3_000_000L, cut.data!!.timeData.selectDurationUs)
        assertEquals(3_000_000L, cut.data!!.timeData.scaleDurationUs)
        assertEquals(0L, cut.data!!.timeData.selectStartTimeUs)
        assertEquals(400, clip(1).left)
    }

    @Test
    fun aTrimStopsAtTheSourceEndAndTapsTellTheClip() {
        track()
        // dragged 300 px on, past the 4 s file: a keeps the whole file
        drag(295f, 595f)
        assertEquals(4_000_000L, events.filterIsInstance<VideoTrackCutEvent>().single().data!!.timeData.selectDurationUs)

        touch(MotionEvent.ACTION_DOWN, 650f)
        touch(MotionEvent.ACTION_UP, 650f)
        val click = events.filterIsInstance<VideoTrackClipClickEvent>().single()
        assertEquals("b", click.id)
        assertEquals(-1, click.selectedStatus)

        touch(MotionEvent.ACTION_DOWN, 950f)
        touch(MotionEvent.ACTION_UP, 950f)
        assertTrue(events.last() is VideoTrackEmptyClickEvent)
    }
}
