/*
 * Opens the cover page from the picked video's item on the post page, with the fake metadata
 * retriever holding a 40 by 30 frame at 5 s. A slider position with no frame is refused with a
 * toast and the page stays open. A position with a frame finishes the page. Its result, handed
 * back to the post page, sets the item's cover path to a written file.
 */
package com.tencent.tkd.topicsdk.coverselect

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.SeekBar
import com.tencent.kandian.FakeWnsServer
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.gallery.deviceVideo
import com.tencent.kandian.idleUntil
import com.tencent.tkd.topicsdk.gallery.pickVideoInTheVideoPublisher
import com.tencent.kandian.biz.publisher.startedPage
import com.tencent.tkd.topicsdk.widget.MediaDisplayLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast

/** The video post page's cover button opens the cover page; the frame under its slider comes back as the video's cover. */
@RunWith(RobolectricTestRunner::class)
class CoverSelectPageTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun confirmedFrameBecomesTheVideosCoverAndAMissingFrameIsRefused() {
        val post = wns.pickVideoInTheVideoPublisher().second
        // Frame times are in microseconds, so this frame sits at 5 s; since 300 on the slider
        // means 3 s, 500 lands on it.
        ShadowMediaMetadataRetriever.addFrame(deviceVideo.path, 5_000_000L, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        val display = post.findViewById<MediaDisplayLayout>(R.id.media_display_layout)
        // Builds the first item's view from the adapter and taps its cover button, which starts
        // the cover page.
        display.gridViewAdapter.getView(0, null, display).findViewById<View>(R.id.tv_cover).performClick()
        val cover = startedPage(post, CoverSelectPage::class.java)
        val slider = cover.findViewById<SeekBar>(R.id.sb_cover_progress)

        slider.progress = 300 // no frame at 3 s
        cover.findViewById<View>(R.id.tv_cover_confirm).performClick()
        val failed = cover.getString(R.string.tkdp_cover_select_failed)
        // Waits in 20 ms steps for this failure text specifically, not for just any toast.
        idleUntil(stepMs = 20) { ShadowToast.getTextOfLatestToast() == failed }
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
        assertFalse(cover.isFinishing)

        slider.progress = 500
        cover.findViewById<View>(R.id.tv_cover_confirm).performClick()
        // With a frame available the page finishes right after the click.
        assertTrue(cover.isFinishing)
        // The cover page's result code and intent are passed to the post page by hand, so the post
        // page can update its item.
        shadowOf(post).receiveResult(cover.intent, shadowOf(cover).resultCode, shadowOf(cover).resultIntent)
        val item = display.displayItems.single()
        // The item's cover path equals the result_path extra, and the file at that path is not
        // empty.
        assertEquals(shadowOf(cover).resultIntent.getStringExtra("result_path"), item.coverPath)
        assertTrue(File(item.coverPath).length() > 0)
        assertEquals(Activity.RESULT_OK, shadowOf(cover).resultCode)
    }
}
