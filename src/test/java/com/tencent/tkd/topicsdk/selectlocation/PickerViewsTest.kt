package com.tencent.tkd.topicsdk.selectlocation

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.tencent.tkd.topicsdk.TestHost
import com.tencent.tkd.topicsdk.atContact.AtContactView
import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.weibo.bean.EditObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The place and @-mention pickers: list from the host, search, pick, and a failed request. */
@RunWith(RobolectricTestRunner::class)
class PickerViewsTest {

    private lateinit var root: FrameLayout

    @Before
    fun setUp() {
        TestHost.install()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        root = FrameLayout(activity)
        activity.setContentView(root)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun <T : View> ViewGroup.find(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)!!) else emptyList()) +
            (if (child is ViewGroup) child.find(type) else emptyList())
    }

    private fun ListView.tapRow(index: Int) {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        performItemClick(getChildAt(index) ?: adapter.getView(index, null, this), index, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun placePickerSearchesAndHandsBackTheTappedPlace() {
        val asked = mutableListOf<String?>()
        TestHost.answers["getLocationInfoList"] = { a ->
            asked.add((a[0] as LocationInfo?)?.name)
            (a[1] as (Int, String?, List<LocationInfo>?) -> Unit)(0, "", listOf(LocationInfo().apply { name = "Cafe"; addr = "Road 1" }))
        }
        var picked: LocationInfo? = null
        val view = SelectLocationView(root, null, root.context, null)
        view.setDismissListener { location, _ -> picked = location }
        view.showWithAnimation()
        idle()
        view.searchLocationView.setText("caf")
        idle()
        assertEquals(listOf(null, "caf"), asked)

        view.find(ListView::class.java).single().tapRow(0)
        idle()
        assertEquals("Cafe", picked!!.name)
        assertTrue(picked!!.isUserSelect)
        assertEquals(0, root.childCount)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun atPickerHandsBackTheTappedFollowAsMention() {
        TestHost.answers["getMyFollowList"] = { a ->
            (a[1] as (Int, String?, ByteArray?, Boolean, List<AtPersonItem>?) -> Unit)(
                0, "", null, true, listOf(AtPersonItem(1, "", "Ann", "1001", 2, "", 0))
            )
        }
        TestHost.answers["getMyFansList"] = { a ->
            (a[1] as (Int, String?, ByteArray?, Boolean, List<AtPersonItem>?) -> Unit)(1, "network down", null, true, null)
        }
        var result: Bundle? = null
        val view = AtContactView(root, root.context, null)
        view.setDismissListener { _, bundle -> result = bundle }
        view.showWithAnimation(Bundle())
        idle()
        // the failed fans list shows its empty text and the host's message
        assertEquals("network down", TestHost.calls.last { it.first == "showToast" }.second[0])
        assertTrue(view.find(TextView::class.java).any { it.isShown.not() && it.text == "你还没有粉丝" })

        view.find(ListView::class.java).first { it.isShown }.tapRow(0)
        idle()
        val mention = result!!.getParcelableArrayList<EditObject>("list")!!.single()
        assertEquals(EditObject.EditObjectType.TYPE_AT, mention.type)
        assertEquals("Ann" to "1001", mention.wording to mention.id)
    }
}
