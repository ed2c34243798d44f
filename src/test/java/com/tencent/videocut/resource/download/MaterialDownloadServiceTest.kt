/*
 * Downloads through MaterialDownloadServiceImpl, registered with Router, from a local HTTP server.
 * On that server model.bin answers 200 with the bytes "model-bytes" and missing.bin answers 404
 * without a body. finish observes a download's LiveData and pumps the main looper until isFinish
 * is true. The test expects COMPLETE with the saved file holding those bytes, and FAILED for the
 * 404. tearDown stops the server and unregisters the services.
 */
package com.tencent.videocut.resource.download

import android.os.Looper
import androidx.lifecycle.LiveData
import com.sun.net.httpserver.HttpServer
import com.tencent.router.annotation.Service
import com.tencent.router.core.Router
import com.tencent.videocut.download.DownloadConfig
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.interfaces.MaterialDownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

/**
 * The material host is a server of this test on 127.0.0.1; the service is registered as the
 * resource module's mapping registers it.
 */
@RunWith(RobolectricTestRunner::class)
class MaterialDownloadServiceTest {
    /**
     * The server is created and started with each test instance, on a port the system picks.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/res/model.bin") { ex ->
            val body = "model-bytes".toByteArray()
            // The declared length equals the body size, 11 bytes, so the client reads exactly
            // "model-bytes".
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        createContext("/res/missing.bin") { ex ->
            ex.sendResponseHeaders(404, -1)
            ex.close()
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        Router.unregisterAllService()
    }

    /**
     * Polls like the resource test: it idles the main looper, sleeps 20 ms and gives up after 15
     * s. On timeout it returns the last value seen, and if nothing arrived the !! throws.
     */
    private fun finish(data: LiveData<DownloadInfo<DownloadableRes>>): DownloadInfo<DownloadableRes> {
        var last: DownloadInfo<DownloadableRes>? = null
        data.observeForever { last = it }
        val end = System.currentTimeMillis() + 15_000
        while (last?.isFinish != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return last!!
    }

    @Test
    fun resourceIsDownloadedAndAMissingOneFails() {
        Router.init(RuntimeEnvironment.getApplication())
        Router.registerService(MaterialDownloadService::class.java, MaterialDownloadServiceImpl::class.java, Service.Mode.LAZY_SINGLETON)
        val service = Router.getService(MaterialDownloadService::class.java)
        val base = "http://127.0.0.1:${server.address.port}/res/"

        val done = finish(service.download(DownloadableRes(ResType.TYPE_SO, base + "model.bin"), DownloadConfig()))
        assertEquals(DownloadStatus.COMPLETE, done.status)
        // savePath names the file the service wrote, so reading it back shows the body arrived
        // whole.
        assertEquals("model-bytes", File(done.savePath).readText())

        // The 404 path ends the download with FAILED rather than leaving it unfinished.
        val failed = finish(service.download(DownloadableRes(ResType.TYPE_SO, base + "missing.bin"), DownloadConfig()))
        assertEquals(DownloadStatus.FAILED, failed.status)
    }
}
