/*
 * Drives the graphic post page's place, topic and mention pickers under Robolectric, with a fake
 * WNS server answering the place search, hot topic and follow list commands. Three view-tree
 * helpers do the tapping. all collects views of one class. tapFirstRowOf waits for a shown, filled
 * list whose first item has the wanted type, taps its first row and waits for the list to close.
 * tapBarButton clicks a shown text view by its exact label. The first test grants location, feeds
 * a position and checks each pick on the post; the second turns the providers off and clears the
 * remembered position, expecting the empty-place message.
 */
package com.tencent.tkd.topicsdk.selectlocation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.biz.publisher.signInWithBoundPhone
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.draft.DraftBoxActivity
import com.tencent.kandian.biz.publisher.startedPublisher
import com.tencent.kandian.repo.proto.cmd0xbde.oidb_cmd0xbde
import com.tencent.kandian.repo.proto.oidb_cmd0x977.kdRelation
import com.tencent.kandian.repo.proto.poi.poiList
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.mobileqq.pb.ByteStringMicro
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.adapter.publishgraphic.PublishGraphicPage
import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.framework.AppContext
import com.tencent.kandian.idleUntil
import com.tencent.kandian.biz.publisher.startedPage
import com.tencent.tkd.weibo.richEditText.RichEditText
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

/**
 * The graphic post page's pickers, opened from its buttons: the places near the device (searchable), the hot topics and
 * the @-mention follow list come from the app's servers; a tapped one comes back to the post.
 */
@RunWith(RobolectricTestRunner::class)
class PickerViewsTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    /**
     * Depth first, each view before its children, so the list is in tree order; last { } further
     * down relies on that order.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList())

    /** Taps the first row of the shown list whose rows are of [item]. */
    private fun Activity.tapFirstRowOf(item: Class<*>) {
        var list: ListView? = null
        // Polls until a list is shown and has an adapter whose first item is of the wanted class;
        // that item type is what tells the three pickers' lists apart.
        idleUntil(stepMs = 20) {
            list = window.decorView.all(ListView::class.java)
                .firstOrNull { it.isShown && it.adapter != null && it.adapter.count > 0 && item.isInstance(it.adapter.getItem(0)) }
            list != null
        }
        val rows = list ?: error("no list of ${item.simpleName}")
        // A list that was never laid out has no child rows; measuring it and laying it out at a
        // fixed 1000 by 2000 creates the first row.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        // If layout still produced no child, a row view is taken straight from the adapter.
        val row = rows.getChildAt(0) ?: rows.adapter.getView(0, null, rows)
        // performItemClick returns false when the list has no item click listener; the row's own
        // click handler is tried then.
        if (!rows.performItemClick(row, 0, 0)) row.performClick()
        // A pick is expected to close the picker; waiting here stops the next step from finding
        // the old list.
        idleUntil(stepMs = 20) { !rows.isShown }
    }

    /**
     * first throws NoSuchElementException when no shown text view has exactly this text.
     */
    private fun Activity.tapBarButton(text: String) =
        window.decorView.all(TextView::class.java).first { it.text == text && it.isShown }.performClick()

    @Test
    fun pickedPlaceTopicAndMentionComeBackToThePost() {
        // Each search's key words, in order, so the opening search and the typed one can be told
        // apart.
        val keywords = mutableListOf<String>()
        // Every place search gets the same one place, Cafe, whose coordinates are the simulated
        // position scaled by a million.
        wns.handlers["oidbv2://0xf9b/1"] = { body ->
            keywords += poiList.ReqBody().mergeFrom(body).key_words.get().toStringUtf8()
            poiList.RspBody().apply {
                locations.add(poiList.Location().apply { title.set(ByteStringMicro.copyFromUtf8("Cafe")); lat.set(22.54e6); lon.set(113.93e6) })
            }.toByteArray()
        }
        // Hot topics: one topic, id 7, named Travel, expected on the post as #Travel.
        wns.handlers["oidbv2://0xbde/1"] = {
            oidb_cmd0xbde.RspBody().apply {
                msg_rsp_activity_topic_info.set(oidb_cmd0xbde.TopicInfoList().apply {
                    rpt_msg_tag_info_list.add(oidb_cmd0xbde.TopicInfo().apply {
                        uint64_topic_id.set(7); bytes_topic_name.set(ByteStringMicro.copyFromUtf8("Travel"))
                    })
                })
            }.toByteArray()
        }
        // Only follow-list requests of type 2 get the one user Ann, with uin 1002; other types get
        // an empty list. Either way the no-more-data flag is set to 1.
        wns.handlers["oidbv2://0x977/55"] = { body ->
            val follows = kdRelation.ReqBody().mergeFrom(body).msg_req_follow_para.uint32_follow_list_type.get() == 2
            val list = kdRelation.FollowList()
            if (follows) list.rpt_follow_status_info.add(kdRelation.FollowStatusInfo().apply {
                uint64_uin.set(1002); user_info.set(kdRelation.UserInfo().apply { bytes_nick.set(ByteStringMicro.copyFromUtf8("Ann")) })
            })
            kdRelation.RspBody().apply {
                msg_rsp_follow_data.set(kdRelation.RspFollowData().apply { uint32_is_no_more_data.set(1); msg_follow_list.set(list) })
            }.toByteArray()
        }
        wns.signInWithBoundPhone()
        val app = RuntimeEnvironment.getApplication()
        // Location permission plus an enabled network provider with a simulated fix let the place
        // picker search around the device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 22.54; longitude = 113.93 })
        }
        val opener = Robolectric.buildActivity(DraftBoxActivity::class.java).setup().get()
        PublisherBridge.openPublishGraphicPage(opener, JSONObject())
        val post = startedPage(startedPublisher(opener), PublishGraphicPage::class.java)

        post.findViewById<View>(R.id.add_location_layout).performClick()
        // Opening the place picker sends the first search, whose key words are asserted empty
        // below.
        idleUntil(stepMs = 20) { keywords.isNotEmpty() }
        // Takes the last shown EditText in tree order as the picker's search box and types into
        // it.
        post.window.decorView.all(EditText::class.java).last { it.isShown }.setText("caf")
        // The typed text starts a second search.
        idleUntil(stepMs = 20) { keywords.size > 1 }
        post.tapFirstRowOf(LocationInfo::class.java)
        // Exactly two searches: the opening one with empty key words and the typed one.
        assertEquals(listOf("", "caf"), keywords)
        assertEquals("Cafe", post.findViewById<TextView>(R.id.tv_add_location).text.toString())

        post.tapBarButton(post.getString(R.string.tkdp_selector_topic))
        post.tapFirstRowOf(TweetTopicItem::class.java)
        post.tapBarButton(post.getString(R.string.tkdp_selector_at))
        post.tapFirstRowOf(AtPersonItem::class.java)
        val text = post.findViewById<RichEditText>(R.id.et_content).text.toString()
        // Both checks go in one list, so a failing run shows which of the two is missing.
        assertEquals(listOf(true, true), listOf(text.contains("#Travel"), text.contains("@Ann")))
    }

    @Test
    fun withNoPositionThePlacePickerSaysNoPlaceIsFound() {
        wns.signInWithBoundPhone()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val opener = Robolectric.buildActivity(DraftBoxActivity::class.java).setup().get()
        PublisherBridge.openPublishGraphicPage(opener, JSONObject())
        val post = startedPage(startedPublisher(opener), PublishGraphicPage::class.java)
        // The location manager is made once a process, on the context the topic SDK was started with (an earlier
        // test's): there no provider is on, and it forgets the position it last reported.
        shadowOf(AppContext.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
            setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
            setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        }
        // Reflection sets the private field last to null on the shared instance; getDeclaredField
        // throws NoSuchFieldException if the class has no such field.
        TencentLocationManager::class.java.getDeclaredField("last").apply { isAccessible = true }
            .set(TencentLocationManager.getInstance(app), null)

        post.findViewById<View>(R.id.add_location_layout).performClick()
        // The empty-state text is the resource string with three dots after it, compared exactly.
        val none = post.getString(R.string.empty_location) + "..."
        // Polls in 20 ms steps for up to 5 seconds; assertTrue fails unless idleUntil reports that
        // the text was found shown.
        assertTrue(idleUntil(stepMs = 20, seconds = 5) { post.window.decorView.all(TextView::class.java).any { it.isShown && it.text == none } })
    }
}
