/*
 * Publishes a text-only graphic post through the publisher and checks the result page the router
 * starts afterwards. The tip texts on that page come from the server's config 494.
 */
package com.tencent.tkd.topicsdk.adapter.publishResult

import android.view.View
import android.widget.TextView
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.biz.publisher.startedPublisher
import com.tencent.tkd.topicsdk.adapter.publishgraphic.openGraphicPublisher
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.weibo.richEditText.RichEditText
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After a graphic post, the app's router opens the result page (when the server's config 494 asks) showing the post. */
@RunWith(RobolectricTestRunner::class)
class PublishResultPageTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun publishedPostIsShownWithTheServersTips() {
        // Tag-shaped content: entrance 255, tips title "done", right button title "more". No left
        // button title is given, and the test expects tv_left to be gone.
        val config = "<trend_intro_entrance>255</trend_intro_entrance><trend_intro_title>done</trend_intro_title>" +
            "<trend_segue_button_right_title>more</trend_segue_button_right_title>"
        // Answers the 0xbf8 command with a JSON list holding one config, id 494 and version 1,
        // that carries the content above.
        wns.handlers["oidbv2://0xbf8/0"] = {
            JSONObject().put("configs", JSONArray().put(JSONObject().put("id", 494).put("version", 1).put("content", config)))
                .toString().toByteArray()
        }
        val (router, page) = wns.openGraphicPublisher()
        page.findViewById<RichEditText>(R.id.et_content).setText("my post")
        page.findViewById<View>(R.id.tv_publish).performClick()

        // The result page is the activity the router starts after the publish click; its title
        // shows the post's text.
        val result = startedPublisher(router)
        assertEquals("my post", result.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("done", result.findViewById<TextView>(R.id.tv_tips_title).text.toString())
        assertEquals("more", result.findViewById<TextView>(R.id.tv_right).text.toString())
        assertEquals(View.GONE, result.findViewById<View>(R.id.tv_left).visibility)
    }
}
