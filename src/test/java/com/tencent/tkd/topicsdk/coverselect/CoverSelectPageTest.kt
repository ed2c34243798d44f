package com.tencent.tkd.topicsdk.coverselect

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.TestHost
import com.tencent.tkd.topicsdk.interfaces.PageProxy
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** The cover page saves the frame under its slider and returns it; without a frame it returns nothing. */
@RunWith(RobolectricTestRunner::class)
class CoverSelectPageTest {

    @Test
    fun confirmReturnsTheFrameAtTheSliderAndItsRatio() {
        TestHost.install()
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeText("v") }.path
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        ShadowMediaMetadataRetriever.addFrame(video, 5_000_000L, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CoverSelectPage.open(activity, 2, CoverSelectData().apply { videoPath = video })
        val args = TestHost.calls.last { it.first == "openPageForResult" }.second[1] as Bundle
        val page = Class.forName(args.getString("pageId")!!).newInstance() as PageProxy
        page.attachPage(TestHost.Page(activity, args))
        val view = page.onCreateView(LayoutInflater.from(activity), null, args)!!

        view.findViewById<View>(R.id.tv_cover_confirm).performClick()
        assertEquals("封面保存失败，请重试", TestHost.calls.last { it.first == "showToast" }.second[0])
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        view.findViewById<SeekBar>(R.id.sb_cover_progress).progress = 500
        view.findViewById<View>(R.id.tv_cover_confirm).performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(File(result.getStringExtra("result_path")!!).length() > 0)
        assertEquals(0.5f, result.getFloatExtra("initial_progress", 0f))
        assertEquals(40f / 30f, result.getFloatExtra("cover_ratio", 0f))
    }
}
