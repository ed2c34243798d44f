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
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.signprotocol.SignProtocolView
import com.tencent.tkd.topicsdk.tweetTopic.TweetTopicView
import android.widget.CheckBox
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

    @Suppress("UNCHECKED_CAST")
    @Test
    fun topicPickerHandsBackAHotTopicOrANewOneFromSearch() {
        TestHost.answers["getTweetTopicList"] = { a ->
            (a[1] as (Int, String?, ByteArray?, Boolean, List<TweetTopicItem>?) -> Unit)(0, "", null, true, listOf(
                TweetTopicItem().apply { name = "Travel"; rowkey = "r1"; type = 1; iconUrl = "u" },
                TweetTopicItem().apply { name = "Contest"; rowkey = "r2"; type = 2; bounceId = "b1"; iconUrl = "u" }
            ))
        }
        TestHost.answers["getTweetSearchTopicList"] = { a ->
            (a[2] as (Int, String?, ByteArray?, Boolean, List<TweetTopicItem>?) -> Unit)(0, "", null, true, emptyList())
        }
        val picked = mutableListOf<EditObject?>()
        val hot = TweetTopicView(root, root.context, null)
        hot.setDismissListener { topic, _ -> picked.add(topic) }
        hot.showWithAnimation(null)
        idle()
        val hotList = hot.find(ListView::class.java).first { it.adapter.count == 1 && it.adapter.getItem(0).let { i -> (i as TweetTopicItem).rowkey == "r1" } }
        hotList.adapter.getView(0, null, hotList).performClick()
        idle()

        val search = TweetTopicView(root, root.context, null)
        search.setAllowCreateNewTopic(true)
        search.setDismissListener { topic, _ -> picked.add(topic) }
        search.showWithAnimation(null)
        search.find(EditText::class.java).single().setText("cat")
        idle()
        val results = search.find(ListView::class.java).single { it.isShown }
        results.tapRow(0)
        idle()

        assertEquals(listOf("#Travel" to EditObject.EditObjectType.TYPE_NORMAL_TOPIC, "#cat" to EditObject.EditObjectType.TYPE_NORMAL_TOPIC),
            picked.map { it!!.wording to it.type })
        assertEquals("r1", picked[0]!!.key)
    }

    @Test
    fun signProtocolAsksOnlyOnceTheBoxIsTicked() {
        var asked = 0
        val view = SignProtocolView<Any>(root, root.context)
        view.onRequestSignListener = { asked++ }
        view.showWithAnimation()
        val sign = view.find(TextView::class.java).single { it.text == "签署并发表" }
        sign.performClick()
        assertEquals(0, asked)
        assertEquals("请先阅读并勾选协议", TestHost.calls.last { it.first == "showToast" }.second[0])
        view.find(CheckBox::class.java).single().isChecked = true
        sign.performClick()
        assertEquals(1, asked)
    }
}
