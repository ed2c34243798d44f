/*
 * A local HTTP server serves an embedded PNG at /ad.png, and the fake WNS server answers config
 * 558 with an ad that points to it. That ad expires an hour from now and may show once a day.
 * After visitor sign-in the test waits until the splash repository holds a valid business splash,
 * which needs the picture to be downloaded. It then expects the first splash to be a
 * BusinessSplashFragment and waits for today's show count to reach 1. With the day's allowance
 * used, the next splash is an EmptySplashFragment that starts MainActivity.
 */
package com.tencent.kandian.biz.splash

import android.util.Base64
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.signInAsVisitor
import java.net.InetSocketAddress
import kotlinx.coroutines.delay
import org.json.JSONArray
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
 * The splash of a user who has agreed: the ad of remote config 558, once its picture is downloaded, shows as the
 * business splash as often a day as the config allows; after that the empty splash goes straight on to the app.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val wns = FakeWnsServer()
    /**
     * The server is bound to a free port at construction, but it only starts in the test, after
     * its context has been added.
     */
    private val pictures = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        pictures.stop(0)
        wns.close()
    }

    private fun splashFragment(): BaseSplashFragment =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentByTag(SplashActivity.SPLASH_FRAGMENT_TAG) as BaseSplashFragment

    @Test
    fun aDownloadedAdShowsAsOftenAsItsConfigAllowsThenTheAppOpensAtOnce() {
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0)
        // The length header is the exact byte count, and the body stream is closed once the bytes
        // are written.
        pictures.createContext("/ad.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
        pictures.start()
        val ad = JSONArray().put(JSONObject().put("pic", "http://127.0.0.1:${pictures.address.port}/ad.png"))
        // The expiry is in seconds (current millis / 1000 + 3600, one hour ahead), and
        // frequencyPerDay 1 means one show uses up the day.
        val content = "<showExpiryDate>${System.currentTimeMillis() / 1000 + 3600}</showExpiryDate>" +
            "<frequencyPerDay>1</frequencyPerDay><showTime>3</showTime><infos>$ad</infos>"
        wns.handlers["oidbv2://0xbf8/0"] = {
            JSONObject().put("configs", JSONArray().put(JSONObject().put("id", 558).put("version", 1).put("content", content)))
                .toString().toByteArray()
        }
        wns.signInAsVisitor() // a login asks for the remote configs
        val splashes = KanDianApplication.runtime.splashRepository
        // This stays null until config 558 has been stored and its picture downloaded.
        awaitIo { while (splashes.getValidBusinessSplashData() == null) delay(20) }

        assertTrue(splashFragment() is BusinessSplashFragment)
        // The show is counted under this LocalConfig key, so the test polls until the count is at
        // least 1.
        awaitIo { while (LocalConfig.getInt(SplashRepository.SP_KEY_BUSINESS_SPLASH_SHOW_COUNT_TODAY, 0) < 1) delay(20) }

        val app = RuntimeEnvironment.getApplication()
        // Drains the activities that earlier steps started, so the last assertion sees only what
        // the second splash starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertTrue(splashFragment() is EmptySplashFragment)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
