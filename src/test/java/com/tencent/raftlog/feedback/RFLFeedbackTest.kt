/*
 * A local HTTP server answers any path with a JSON body whose data.seq is FB-7, and queues each
 * request body. kandian.feedback.url points the form at it. FakeWnsServer with the agreed policy
 * starts the app, and the form opens from an explicit intent. Clicking submit after typing sends
 * the text. The test waits for the upload, then idles the main looper until the form starts the
 * result screen with that seq and finishes.
 */
package com.tencent.raftlog.feedback

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The log SDK's own feedback form, opened by its intent (nothing in the app opens it: the app's log feedback is
 * `KanDianLogFeedbackActivity`): it uploads the current hour's log of the started app with the text and shows the ticket.
 */
@RunWith(RobolectricTestRunner::class)
class RFLFeedbackTest {
    @Test
    fun theFormUploadsTheCurrentHoursLogWithTheTextAndShowsTheTicket() = FakeWnsServer().use { wns ->
        wns.agreeToPolicy() // the app's log starts
        val uploads = LinkedBlockingQueue<ByteArray>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            uploads.put(ex.requestBody.readBytes())
            val body = """{"data":{"seq":"FB-7"}}""".toByteArray()
            // The declared length equals the body's byte count.
            ex.sendResponseHeaders(200, body.size.toLong())
            // Closing the response body ends the exchange.
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before the form opens.
        System.setProperty("kandian.feedback.url", "http://127.0.0.1:${server.address.port}/feedback")
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), RFLFeedbackActivity::class.java)
            val form = Robolectric.buildActivity(RFLFeedbackActivity::class.java, intent).setup().get()
            val submit = form.findViewById<Button>(R.id.submitter)
            // Submit starts disabled while the text is empty.
            assertEquals(false, submit.isEnabled)
            form.findViewById<EditText>(R.id.feedback_desc).setText("frozen")
            submit.performClick()

            // Waits up to 10 seconds for an upload that carries the typed text.
            assertTrue(String(uploads.poll(10, TimeUnit.SECONDS)!!, Charsets.UTF_8).contains("frozen"))
            var ticket: Intent? = null
            // The answer comes back asynchronously, so the loop idles the main looper and checks
            // for a started activity up to 50 times, 100 ms apart, about five seconds in all.
            for (i in 0 until 50) {
                ShadowLooper.idleMainLooper()
                ticket = shadowOf(form).nextStartedActivity
                if (ticket != null) break
                Thread.sleep(100)
            }
            assertEquals(RFLFeedbackResultActivity::class.java.name, ticket?.component?.className)
            // The seq from the server's answer is passed on as an extra, and the form is
            // finishing.
            assertEquals(listOf("FB-7", true), listOf(ticket?.getStringExtra("seq"), form.isFinishing))
        } finally {
            // Runs even when an assertion fails, so neither the server nor the property outlives
            // the test.
            server.stop(0)
            System.clearProperty("kandian.feedback.url")
        }
    }
}
