package com.tencent.tkd.cosupload

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** COS upload against a local object store: initiate, part, complete; and its failures. */
@RunWith(RobolectricTestRunner::class)
class CosUploaderTest {

    private lateinit var server: HttpServer
    private val stored = mutableMapOf<String, ByteArray>()
    private var failParts = false
    private val results = mutableListOf<String>()

    private val listener = object : ICosUploadListener<String> {
        override fun onCosUploadStart(uploadKey: String) {}
        override fun onCosUploadProgress(progress: Long, total: Long) {}
        override fun onCosUploadSuccess(bean: String) { results.add("ok $bean") }
        override fun onCosUploadFailed(errMsg: String) { results.add("failed $errMsg") }
        override fun onCosUploadPauseSuccess(uploadKey: String) {}
        override fun onCosUploadPauseFailed(uploadKey: String) { results.add("pause failed") }
        override fun onCosUploadResume(uploadKey: String) {}
        override fun onCosUploadCancel(uploadKey: String) {}
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val query = ex.requestURI.query ?: ""
            val (code, body) = when {
                ex.requestHeaders.getFirst("x-cos-security-token") != "token" -> 403 to "AccessDenied"
                query == "uploads" -> 200 to "<InitiateMultipartUploadResult><UploadId>u1</UploadId></InitiateMultipartUploadResult>"
                query.startsWith("partNumber=1") && failParts -> 500 to "InternalError"
                query.startsWith("partNumber=1") -> {
                    stored[ex.requestURI.path] = ex.requestBody.readBytes()
                    200 to ""
                }
                else -> 200 to "<CompleteMultipartUploadResult/>"
            }
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
            ex.close()
        }
        server.start()
        System.setProperty("cos.endpoint", "http://127.0.0.1:${server.address.port}")
        CosUploader.init("app", "ap-guangzhou", "kd-app")
        CosUploader.setGetTempCredentialsCallback { callback ->
            callback(TempCredentials("id", "key", "token", 0, System.currentTimeMillis() + 60_000, false))
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("cos.endpoint")
    }

    private fun awaitResult() {
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun upload(): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeText("video-bytes") }
        CosUploader.uploadFile(RuntimeEnvironment.getApplication(), file.path, "42", listener)
        awaitResult()
        return file
    }

    @Test
    fun uploadStoresTheFileAndReportsItsUrl() {
        upload()
        val path = stored.keys.single()
        assertTrue(path, path.startsWith("/kd-app/") && path.endsWith("_42.mp4"))
        assertEquals("video-bytes", String(stored.getValue(path)))
        assertEquals(listOf("ok http://127.0.0.1:${server.address.port}$path"), results)
    }

    @Test
    fun serverErrorIsReportedAsFailure() {
        failParts = true
        upload()
        assertTrue(results.toString(), results.single().startsWith("failed HTTP 500"))
    }

    @Test
    fun pauseOfAnUnknownUploadFails() {
        CosUploader.pauseUploadWithKey("nothing", listener)
        assertEquals(listOf("pause failed"), results)
    }
}
