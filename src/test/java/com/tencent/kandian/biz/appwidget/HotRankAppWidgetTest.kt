/*
 * Runs the hot-rank widget end to end against a local HTTP server, whose address reaches the app
 * through the kandian.hotrank.url system property. The test serves a two-item rank and signs in as
 * a visitor. Robolectric's AppWidgetManager shadow then creates the widget, whose update fetches
 * the rank, and the test waits until HotRankDataList holds the second item. After that it sends
 * each slot's action to a HotRankAppWidget and reads the deep link in the MainActivity intent that
 * the tap starts.
 */
package com.tencent.kandian.biz.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.awaitIo
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.signInAsVisitor
import java.net.InetSocketAddress
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home-screen widget: an update fetches the hot rank (HTTP) into its slots; a tapped slot opens its article in the
 * app (target 3), or its video (target 5) when the link is a video's.
 */
@RunWith(RobolectricTestRunner::class)
class HotRankAppWidgetTest {
    private val wns = FakeWnsServer()
    /**
     * Port 0 lets the system pick a free port; the real one is read back from server.address when
     * the URL property is set.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        // The property is cleared along with the server so that a later test in the same JVM does
        // not fetch from a stopped server.
        server.stop(0)
        System.clearProperty("kandian.hotrank.url")
        wns.close()
    }

    @Test
    fun aTappedRankOpensItsArticleOrItsVideoInTheApp() {
        // Only the second item's url has a /video/ path, and the test expects that slot to open
        // with target 5 while the first opens with target 3.
        val body = """{"retcode":0,"result":{"articleinfos":[
            {"hot_rank_feeds":{"rank":1,"title":"a","url":"https://a.example/1","rowkey":"r1"}},
            {"hot_rank_feeds":{"rank":2,"title":"v","url":"https://a.example/video/2","rowkey":"r2"}}]}}""".toByteArray()
        server.createContext("/") { it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { out -> out.write(body) } }
        server.start()
        System.setProperty("kandian.hotrank.url", "http://127.0.0.1:${server.address.port}/rank")
        wns.signInAsVisitor()
        val app = RuntimeEnvironment.getApplication()
        // the user puts the widget on the home screen: it is updated
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(HotRankAppWidget::class.java, R.layout.hot_rank_app_widget)
        val widget = HotRankAppWidget()
        // Polls off the main thread every 20 ms until slot 1 is filled, since the second tap reads
        // that slot.
        awaitIo { while (HotRankDataList[1] == null) delay(20) }

        fun tap(slot: Int): Uri {
            // Drains any intents already queued, so the one read after onReceive is the one this
            // tap started.
            while (shadowOf(app).nextStartedActivity != null) Unit
            // The action for slot n is hotRandActions[n]; the tap goes straight to onReceive on a
            // new widget instance.
            widget.onReceive(app, Intent(app, HotRankAppWidget::class.java).setAction(HotRankAppWidget.hotRandActions[slot]))
            val next = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component?.className)
            return next.data!!
        }
        val article = tap(0)
        assertEquals("3", article.getQueryParameter("target"))
        assertEquals("r1", article.getQueryParameter("rowKey"))
        // The article's URL is carried url-encoded inside the deep link, so it is decoded before
        // it is compared.
        assertEquals("https://a.example/1", Uri.decode(article.getQueryParameter("articleContentUrl")))
        val video = tap(1)
        assertEquals("5", video.getQueryParameter("target"))
        assertEquals("r2", video.getQueryParameter("rowKey"))
    }
}
