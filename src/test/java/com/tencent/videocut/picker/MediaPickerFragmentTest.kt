/*
 * Shows MediaPickerFragment over the fake media store of LocalMediaServiceTest. The first test
 * grants storage permissions, writes one picture, fills the shared rows and registers the
 * provider. It then adds the fragment to an AppCompatActivity, waits for the grid to bind an item
 * and clicks that item's number view; the selection appears in the MediaSelectViewModel scoped to
 * the activity. The second test checks MultiMediaSelector alone: with its video cap of one already
 * used, a picture can still be added.
 */
package com.tencent.videocut.picker

import android.Manifest
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.idleUntil
import com.tencent.router.core.Router
import com.tencent.router.stub.RouterMapping_picker
import com.tencent.tavcut.app.R
import com.tencent.videocut.picker.fragment.MediaPickerFragment
import com.tencent.videocut.picker.selector.MultiMediaSelector
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The picker screen's fragment over the media store of LocalMediaServiceTest: the grid shows the store's
 * pictures, and tapping a picture's number selects it.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPickerFragmentTest {

    @Test
    fun aPictureOfTheGridIsSelectedByItsNumber() {
        val app = RuntimeEnvironment.getApplication()
        // Grants read and write storage, so permission checks for these pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==", 0)
        val picture = File(app.filesDir, "picked.png").apply { writeBytes(png) }
        // The list is shared with LocalMediaServiceTest, so it is cleared before this test's
        // single row is added.
        LocalMediaServiceTest.rows.clear()
        LocalMediaServiceTest.rows += arrayOf<Any>(picture.path, "image/png", 100L)
        Robolectric.setupContentProvider(LocalMediaServiceTest.FakeMediaStore::class.java, "media")
        Router.init(app)
        RouterMapping_picker.map()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's views exist before
        // findViewById.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MediaPickerFragment()).commitNow()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_media_list)
        // The grid fills asynchronously, so the test idles until at least one item is bound.
        idleUntil { grid.childCount > 0 }
        assertEquals(1, grid.adapter!!.itemCount)

        grid.getChildAt(0).findViewById<View>(R.id.tv_select_num).performClick()
        // Reads the selection from the MediaSelectViewModel scoped to the activity.
        val selection = ViewModelProvider(activity).get(MediaSelectViewModel::class.java)
        idleUntil { selection.selectedMediasList.isNotEmpty() }

        val chosen = selection.selectedMediasList.single()
        assertEquals(picture.path, chosen.data.mediaPath)
        // The first picture selected is numbered 1.
        assertEquals("1", chosen.selectText)
    }

    @Test
    fun aPictureIsAddedWhenOnlyTheVideoCapIsReached() {
        // The file holds a single byte; the selector is given only its path and type.
        val picture = File(RuntimeEnvironment.getApplication().filesDir, "second.png").apply { writeBytes(ByteArray(1)) }
        val video = MediaDataWrapper(MediaData(type = 0, mediaPath = "/sdcard/a.mp4"), isSelected = true, selectText = "1")
        // With maxVideoNum 1, the one selected video already reaches the video cap.
        val selector = MultiMediaSelector(PickersConfig(maxVideoNum = 1))

        // A type-1 picture is still accepted once the video cap is reached.
        assertTrue(selector.isSelectMediaCanAdd(listOf(video), MediaData(type = 1, mediaPath = picture.path)))
    }
}
