/*
 * Runs the video publisher end to end against local fakes. These are a WNS server, a COS store on
 * top of it, and an HTTP server that plays the video post server. That server records each JSON
 * body it receives and answers 200 with "row1". Its URL goes into the KEY_VIDEO_URL system
 * property once it starts. Tear-down clears the property, stops the server and closes the other
 * fakes.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import android.Manifest
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.biz.publisher.LocalCos
import com.tencent.kandian.idleUntil
import com.tencent.kandian.biz.publisher.network.PublishVideoHelper
import com.tencent.tkd.topicsdk.gallery.deviceVideo
import com.tencent.tkd.topicsdk.gallery.pickVideoInTheVideoPublisher
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.weibo.richEditText.RichEditText
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The video post page: the picked video and its cover go to COS, then the post to the video post server. */
@RunWith(RobolectricTestRunner::class)
class PublishArticlePageTest {
    private val wns = FakeWnsServer()
    private val cos = LocalCos(wns)
    /**
     * A thread-safe list, because the HTTP server's handler thread appends while the test thread
     * reads.
     */
    private val posts = CopyOnWriteArrayList<JSONObject>()
    /**
     * Port 0 picks a free port. The property is set inside apply after start(), so the URL carries
     * the bound port.
     */
    private val postServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            posts += JSONObject(String(ex.requestBody.readBytes()))
            val body = "row1".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
        System.setProperty(PublishVideoHelper.KEY_VIDEO_URL, "http://127.0.0.1:${address.port}/post")
    }

    @After
    fun tearDown() {
        postServer.stop(0)
        System.clearProperty(PublishVideoHelper.KEY_VIDEO_URL)
        cos.close()
        wns.close()
    }

    @Test
    fun videoAndCoverAreUploadedThenThePostIsPublished() {
        // the gallery asks for both storage permissions; the user has granted them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val post = wns.pickVideoInTheVideoPublisher().second
        post.findViewById<RichEditText>(R.id.et_content).setText("my video")
        post.findViewById<View>(R.id.tv_publish).performClick()

        // Publishing finishes asynchronously, so this waits in 20 ms steps for any toast before
        // checking its text.
        idleUntil(stepMs = 20) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast())
        assertEquals(2, cos.stored.size) // the cover and the video
        // The video file's content is among the stored objects, so the picked file itself was
        // uploaded.
        assertTrue(cos.stored.containsValue(deviceVideo.readText()))
        // single() fails if the post server received no post or more than one.
        val sent = posts.single()
        assertEquals("my video", sent.getString("title"))
        // The post's url and coverUrl each end with a stored COS key, tying the post to the
        // uploaded objects.
        assertTrue(cos.stored.keys.any { sent.getString("url").endsWith(it) })
        assertTrue(cos.stored.keys.any { sent.getString("coverUrl").endsWith(it) })
    }
}
