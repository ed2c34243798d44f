package com.tencent.tav.publisher

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.biz.publisher.publishTav.PublishTAVRouterActivity
import com.tencent.router.core.Router
import com.tencent.router.stub.RouterMapping_picker
import com.tencent.tav.publisher.dispatcher.IEventObserver
import com.tencent.tav.publisher.dispatcher.PublishGraphicResultEvent
import com.tencent.tav.publisher.dispatcher.SimpleEventDispatcher
import com.tencent.tavcam.rescenter.ResCenterConfig
import com.tencent.tavcam.ui.TavCamUtils
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.app.R
import com.tencent.videocut.picker.LocalMediaServiceTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The picker as the app's TAV entry (PublishTAVRouterActivity) opens it, over the media store of LocalMediaServiceTest
 * (one picture), the light assets that the video SDK's start installs and the camera SDK as a passed licence check
 * leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class MultiMediaPickerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openPickerFromTheTavEntry(picture: File): MultiMediaPickerActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==", 0)
        picture.writeBytes(png)
        LocalMediaServiceTest.rows.clear()
        LocalMediaServiceTest.rows += arrayOf<Any>(picture.path, "image/png", 100L)
        Robolectric.setupContentProvider(LocalMediaServiceTest.FakeMediaStore::class.java, "media")
        Router.init(app)
        RouterMapping_picker.map()
        TavCut.installLightAssets(app.filesDir.path)
        TavCamUtils.init(app) // as a passed licence check leaves the camera SDK
        ResCenterConfig.init()
        // As PublisherBridge opens it: the entry's settings travel as a JSON string.
        val entry = Robolectric.buildActivity(PublishTAVRouterActivity::class.java, Intent(app, PublishTAVRouterActivity::class.java)
            .putExtra(PublishTAVRouterActivity.KEY_TAV_ROUTER_EXTRA, "{}")).setup().get()
        val opened = shadowOf(entry).nextStartedActivity
        return Robolectric.buildActivity(MultiMediaPickerActivity::class.java, opened).setup().get()
    }

    @Test
    fun aPictureChosenFromTheMainEntranceComesBackAsTheGraphicResultEvent() {
        val picture = File(app.filesDir, "chosen.png")
        val picker = openPickerFromTheTavEntry(picture)
        val events = mutableListOf<PublishGraphicResultEvent>()
        val observer = object : IEventObserver<PublishGraphicResultEvent> {
            override fun onEvent(event: PublishGraphicResultEvent) {
                events += event
            }
        }
        SimpleEventDispatcher.addObserver(PublishGraphicResultEvent::class.java, observer)
        try {
            val grid = picker.findViewById<RecyclerView>(R.id.rv_media_list)
            waitFor { grid.childCount > 0 }
            grid.getChildAt(0).findViewById<View>(R.id.tv_select_num).performClick()
            var next: View? = null
            waitFor { next = picker.findViewById(R.id.tv_go_next); next?.isEnabled == true }
            next!!.performClick()
            waitFor { events.isNotEmpty() }
            val image = events.single().imageList.single()
            assertEquals(listOf(picture.path, 4, 3, picture.length()),
                listOf(image.filePath, image.width, image.height, image.fileSizeInBit))
        } finally {
            SimpleEventDispatcher.removeObserver(PublishGraphicResultEvent::class.java, observer)
        }
    }
}
