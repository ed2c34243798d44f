package com.tencent.tkd.topicsdk.gallery

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.widget.GridView
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.idleUntil
import com.tencent.kandian.biz.publisher.DeviceMedia
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.draft.DraftBoxActivity
import com.tencent.kandian.biz.publisher.signInWithBoundPhone
import com.tencent.kandian.biz.publisher.startedPage
import com.tencent.kandian.biz.publisher.startedPublisher
import com.tencent.kandian.biz.publisher.topicSdkImpl.PublisherActivity
import com.tencent.kandian.biz.publisher.publishvideo.PublishVideoRouterPage
import com.tencent.tkd.topicsdk.adapter.publisharticle.PublishArticlePage
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.gallery.mediaPicker.GalleryPage
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** The video on the device that [pickVideoInTheVideoPublisher] puts in its media store (and an .avi beside it). */
lateinit var deviceVideo: File

/**
 * The video publisher as a user reaches it: a visitor with a bound phone opens it from the app (PublisherBridge), its
 * gallery lists the device's videos of the allowed kinds, and a tap opens the video post page with that video.
 * Returns the gallery and the post page.
 */
fun FakeWnsServer.pickVideoInTheVideoPublisher(): Pair<PublisherActivity, PublisherActivity> {
    signInWithBoundPhone()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    deviceVideo = File(app.cacheDir, "clip.mp4").apply { writeText("video") }
    DeviceMedia.rows.clear()
    DeviceMedia.rows[MediaStore.Video.Media.EXTERNAL_CONTENT_URI] = listOf(
        arrayOf(1L, deviceVideo.path, deviceVideo.length(), 720, 1280, 10_000L),
        arrayOf(2L, deviceVideo.parent + "/b.avi", 10L, 720, 1280, 10_000L)
    )
    ShadowMediaMetadataRetriever.addMetadata(deviceVideo.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
    ShadowMediaMetadataRetriever.addFrame(deviceVideo.path, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888))
    Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)

    val opener = Robolectric.buildActivity(DraftBoxActivity::class.java).setup().get()
    PublisherBridge.openPublishVideoPage(opener, JSONObject())
    val router = startedPublisher(opener)
    val gallery = startedPage(router, GalleryPage::class.java)
    val grid = gallery.findViewById<GridView>(R.id.photo_grid)
    idleUntil(stepMs = 20) { grid.adapter.count > 0 }
    assertEquals(1, grid.adapter.count) // the .avi is not offered
    grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
    return gallery to startedPage(gallery, PublishArticlePage::class.java)
}

/** The gallery of the video publisher: the device's videos of the allowed kinds; the tapped one goes to the post page. */
@RunWith(RobolectricTestRunner::class)
class GalleryPageTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun tappedVideoGoesToThePostPageWithItsCover() {
        val (gallery, post) = wns.pickVideoInTheVideoPublisher()
        assertEquals(deviceVideo.path, shadowOf(gallery).resultIntent.getStringExtra(GalleryPage.SELECT_PATH))
        val video = GlobalPublisherConfig.getGlobalConfig(post.intent.getBundleExtra("key_publisher_page_bundle")!!)!!.originVideoInfo!!
        assertEquals(deviceVideo.path, video.filePath)
        assertTrue(File(video.coverInfo.coverPath).length() > 0)
    }
}
