/*
 * Drives the uploader the publisher SDK was given against a local HTTP server that plays COS, with
 * a fake WNS server answering the COS key and the sign-in. The endpoint is passed through the
 * cos.endpoint system property. Tear-down stops the server, clears the property and closes the
 * fake WNS, undoing what the test set up.
 */
package com.tencent.tkd.cosupload

import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.biz.publisher.answerCosKey
import com.tencent.kandian.signInAsVisitor
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.kandian.idleUntil
import com.tencent.tkd.topicsdk.interfaces.IUploadListener
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The COS upload's failures, through the uploader the app gives the publisher SDK: a pause before any upload is
 * refused, and the store's error on a part is reported as the upload's failure.
 */
@RunWith(RobolectricTestRunner::class)
class CosUploaderTest {
    private val wns = FakeWnsServer()
    /**
     * Port 0 lets the system pick a free port; the test reads the real port back from cos.address.
     */
    private val cos = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        cos.stop(0)
        System.clearProperty("cos.endpoint")
        wns.close()
    }

    @Test
    fun pauseOfNoUploadFailsAndAStoreErrorFailsTheUpload() {
        // Only the request with query "uploads", which opens a multipart upload, succeeds,
        // returning upload id u1. Every other request, such as a part upload, gets 500 with the
        // body InternalError.
        cos.createContext("/") { ex ->
            val body = if (ex.requestURI.query == "uploads") "<InitiateMultipartUploadResult><UploadId>u1</UploadId></InitiateMultipartUploadResult>" else "InternalError"
            // The content length is the string length, which equals the byte count only because
            // both bodies are ASCII.
            ex.sendResponseHeaders(if (ex.requestURI.query == "uploads") 200 else 500, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        cos.start()
        // The property is set after start, so the URL carries the port actually bound.
        System.setProperty("cos.endpoint", "http://127.0.0.1:${cos.address.port}")
        wns.answerCosKey()
        wns.signInAsVisitor() // the publisher SDK starts with the app's uploader
        val results = mutableListOf<String>()
        // The uploader is read from the SDK config only after sign-in. The listener appends pause
        // failures, successes and failures to results in the order they arrive.
        val uploader = TopicSDK.instance().topicSDKConfig.uploader.apply {
            uploadListener = object : IUploadListener {
                override fun onStart(filePath: String) {}
                override fun onProgress(currentSize: Long, totalSize: Long) {}
                override fun onSuccess(filePath: String) { results += "ok" }
                override fun onFailed(filePath: String) { results += "failed $filePath" }
                override fun onCancel(filePath: String) {}
                override fun onPauseSuccess(filePath: String) {}
                override fun onPauseFailed(filePath: String) { results += "pause failed" }
            }
        }
        // Pause is called before any upload exists, so its refusal is expected as the first
        // result.
        uploader.pause()
        uploader.upload(File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeText("video-bytes") }.path)
        // Waits in 20 ms steps until two results exist: the pause failure and the upload's
        // outcome.
        idleUntil(stepMs = 20) { results.size > 1 }
        assertEquals("pause failed", results[0])
        // The listener writes "failed $filePath", so the value handed to onFailed must begin with
        // the server's "HTTP 500". results[1] doubles as the assertion message, showing the actual
        // text on failure.
        assertTrue(results[1], results[1].startsWith("failed HTTP 500"))
    }
}
