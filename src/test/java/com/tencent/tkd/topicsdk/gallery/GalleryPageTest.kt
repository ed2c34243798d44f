package com.tencent.tkd.topicsdk.gallery

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import com.tencent.tkd.topicsdk.TestHost
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.MediaType
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.framework.openPage
import com.tencent.tkd.topicsdk.gallery.common.GalleryEvent
import com.tencent.tkd.topicsdk.gallery.mediaPicker.GalleryPage
import com.tencent.tkd.topicsdk.gallery.mediaPicker.IMediaDataManager
import com.tencent.tkd.topicsdk.interfaces.PageProxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gallery page: the host's media of the asked kind in a grid; a tap hands the media back. */
@RunWith(RobolectricTestRunner::class)
class GalleryPageTest {

    private var videos = arrayListOf<Media>()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        TestHost.install()
        val media = object : IMediaDataManager {
            override fun loadPhotos(context: android.content.Context, callback: (ArrayList<Media>, HashMap<String, ArrayList<Media>>) -> Unit) =
                callback(arrayListOf(), hashMapOf())

            override fun loadVideos(context: android.content.Context, callback: (ArrayList<Media>, HashMap<String, ArrayList<Media>>) -> Unit) =
                callback(videos, hashMapOf("/dcim" to videos))
        }
        val config = GallerySDKConfig(TestHost.fake(), TestHost.fake(), media, TestHost.fake())
        GallerySDK.instance().initial(config)
        GallerySDK::class.java.getDeclaredField("mSdkConfig").apply { isAccessible = true }.set(GallerySDK.instance(), config)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun open(bundle: Bundle): View {
        openPage(activity, GalleryPage::class.java, bundle)
        val args = TestHost.calls.last { it.first == "openPage" }.second[1] as Bundle
        val page = Class.forName(args.getString("pageId")!!).newInstance() as PageProxy
        page.attachPage(TestHost.Page(activity, args))
        return page.onCreateView(LayoutInflater.from(activity), null, args)!!.also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun videoPickHandsBackTheTappedVideoOfTheAllowedKinds() {
        videos = arrayListOf(
            Media(MediaType.VIDEO).apply { filePath = "/dcim/a.mp4"; durationMs = 65_000 },
            Media(MediaType.VIDEO).apply { filePath = "/dcim/b.avi" }
        )
        val picked = mutableListOf<List<Media>>()
        val observer = object : IEventObserver<GalleryEvent> {
            override fun onEvent(event: GalleryEvent) {
                picked.add(event.selectedMedias)
            }
        }
        DispatchManager.addObserver(GalleryEvent::class.java, observer)
        val view = open(GalleryPage.getGalleryBundle(2, filterList = arrayListOf("mp4")))
        val grid = view.findViewById<GridView>(com.tencent.tkd.topicsdk.gallery.R.id.photo_grid)
        assertEquals(1, grid.adapter.count)

        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        DispatchManager.removeObserver(GalleryEvent::class.java, observer)
        assertEquals("/dcim/a.mp4", picked.single().single().filePath)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("/dcim/a.mp4", result.resultIntent.getStringExtra(GalleryPage.SELECT_PATH))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun emptyAlbumShowsTheEmptyView() {
        val view = open(GalleryPage.getGalleryBundle(1))
        assertEquals(View.VISIBLE, view.findViewById<View>(com.tencent.tkd.topicsdk.gallery.R.id.album_empty_layout).visibility)
        assertEquals(View.GONE, view.findViewById<View>(com.tencent.tkd.topicsdk.gallery.R.id.photo_grid).visibility)
    }
}
