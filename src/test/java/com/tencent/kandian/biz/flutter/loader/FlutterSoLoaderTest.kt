package com.tencent.kandian.biz.flutter.loader

import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.flutter.FlutterInitializer
import com.tencent.kandian.biz.flutter.FlutterJumpUtils
import com.tencent.kandian.idleUntil
import com.tencent.kandian.offline.IOfflineService
import com.tencent.kandian.offline.callback.OfflineCallback
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Flutter .so loader as a Flutter page starts it (FlutterBaseActivity → FlutterInitializer → KdFlutterSoManager):
 * the engine and app packages (bids 4725/4726 in this 32-bit build) are checked at the offline server (a local one,
 * setting kandian.offline.check.url), downloaded and unpacked; their files pass the SHA-1 list, but a package
 * without the maker's signature is never loaded. A failed check, with no fallback package listed, ends the load.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterSoLoaderTest {
    private val wns = FakeWnsServer()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val checked = CopyOnWriteArrayList<String>()
    private val engine = "engine".toByteArray()
    private val app = "app".toByteArray()
    @Volatile private var checkError = 0 // the check's answer code ("r"); not 0: the check failed
    private val packages = mapOf(4725 to pack(4725, "libflutter.so", engine), 4726 to pack(4726, "libapp.so", app))

    private fun zip(vararg entries: Pair<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { z -> entries.forEach { (name, bytes) -> z.putNextEntry(ZipEntry(name)); z.write(bytes); z.closeEntry() } }
    }.toByteArray()

    /** A package as the offline server gives it: `<bid>.zip` in a zip, with the library, its version and its SHA-1 (unsigned). */
    private fun pack(bid: Int, so: String, bytes: ByteArray): ByteArray {
        val sha1 = MessageDigest.getInstance("SHA1").digest(bytes).joinToString("") { "%02x".format(it) }
        return zip("$bid.zip" to zip(so to bytes, "config.json" to """{"version":117577}""".toByteArray(),
            "verify.json" to JSONObject().put(so, sha1).toString().toByteArray()))
    }

    init {
        val base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/offline/check") { ex ->
            val asked = ex.requestURI.query.split('&').first { it.startsWith("biz_hver=") }.substringAfter('=')
            checked += asked
            val list = JSONArray()
            asked.split('|').map { it.split('_').map(String::toInt) }.forEach { (bid, version) ->
                val bytes = packages[bid] // type 1: a newer version is at url
                list.put(if (bytes == null) JSONObject().put("bid", bid).put("r", 1) else JSONObject().put("bid", bid).put("r", 0)
                    .put("version", 117577).put("type", if (version < 117577) 1 else 0).put("url", "$base/pkg/$bid.zip").put("filesize", bytes.size))
            }
            val body = JSONObject().put("r", checkError).put("list", list).toString().toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.createContext("/pkg/") { ex ->
            val bytes = packages.getValue(ex.requestURI.path.substringAfterLast('/').substringBefore('.').toInt())
            if (ex.requestMethod == "HEAD") { // the downloader asks the length first
                ex.responseHeaders.set("Content-Length", bytes.size.toString())
                ex.sendResponseHeaders(200, -1)
            } else {
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            ex.close()
        }
        server.start()
        System.setProperty("kandian.offline.check.url", "$base/offline/check")
    }

    @After
    fun tearDown() {
        wns.close()
        server.stop(0)
        System.clearProperty("kandian.offline.check.url")
    }

    @Test
    fun aFlutterPageDownloadsAndUnpacksBothPackagesButLoadsNoUnsignedOne() {
        wns.agreeToPolicy()
        FlutterJumpUtils.jumpToSearch()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val pageClass = Class.forName(page.component!!.className) as Class<android.app.Activity>
        assertTrue(Robolectric.buildActivity(pageClass, page).setup().get().isFinishing) // no engine yet

        val offline = KanDianApplication.runtime.offlineService
        fun engineSo() = File(KdFlutterSoManager.getFlutterEngineSoPath()) // a package's path is known once it is local
        fun appSo() = File(KdFlutterSoManager.getFlutterAppSoPath())
        val deadline = System.currentTimeMillis() + 20_000
        while (!(offline.verifyFileSecure(4725, engineSo()) && offline.verifyFileSecure(4726, appSo())) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) // the downloader reports on the main thread
            Thread.sleep(10)
        }
        assertTrue(checked.toString(), "4725_0|4726_0" in checked) // one check for both, none yet local
        assertArrayEquals(engine, engineSo().readBytes())
        assertArrayEquals(app, appSo().readBytes())

        assertTrue(offline.verifyFileSecure(4725, engineSo())) // unpacked as listed in its verify.json
        assertFalse(KdFlutterSoManager.isFlutterEngineReady())
        assertFalse(KdFlutterSoManager.checkFlutterEngineAndAppIsReady())
        assertFalse(FlutterInitializer.flutterLoadFinished)
    }

    @Test
    fun aFailedCheckEndsTheLoadWithItsError() {
        wns.agreeToPolicy()
        checkError = 2 // the assets' fallback file lists no package to fall back on
        var loaded: IOfflineService.OfflineResult? = null
        KanDianApplication.runtime.offlineService.load(4725, object : OfflineCallback<IOfflineService.OfflineResult> {
            override fun onFinished(result: IOfflineService.OfflineResult) { loaded = result }
        })
        assertTrue(idleUntil { loaded != null })
        assertEquals(2, loaded?.code)
    }
}
