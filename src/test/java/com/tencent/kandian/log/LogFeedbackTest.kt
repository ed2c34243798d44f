/*
 * Drives the log feedback screen against a local HttpServer. setUp points the property
 * kandian.feedback.url at a free port, initialises LogManager and QLog, and the server queues each
 * request body and answers with whatever answer holds. submit sets the screen's date and hour
 * fields to the current day and hour, types a description and clicks the submit view.
 * uploadedLogText digs the log text out of the multipart body. The success test checks that a
 * logged line and the description reach the server and that the result screen opens with the
 * reply's seq. The error test checks that the form becomes usable again.
 */
package com.tencent.kandian.log

import android.widget.EditText
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.tencent.raftlog.feedback.RFLFeedbackResultActivity
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Log feedback: the screen uploads the chosen hour of the app's log to the feedback server. */
@RunWith(RobolectricTestRunner::class)
class LogFeedbackTest {
    private lateinit var server: HttpServer
    /**
     * Filled on the server's thread and drained by the test thread; poll on a blocking queue waits
     * up to 10 s for an upload.
     */
    private val uploads = LinkedBlockingQueue<ByteArray>()
    /**
     * A var so a test can swap the reply before submitting; JUnit builds a new instance for each
     * test, so a swap does not leak into the other test.
     */
    private var answer = 200 to """{"data":{"seq":"FB-42"}}"""

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back from server.address once the
        // server has started.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            uploads.put(ex.requestBody.readBytes())
            val body = answer.second.toByteArray()
            ex.sendResponseHeaders(answer.first, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("kandian.feedback.url", "http://127.0.0.1:${server.address.port}/feedback")
        val app = RuntimeEnvironment.getApplication()
        LogManager.init(app, "3.2.6", true, false, app.filesDir.absolutePath + "/Log")
        LogManager.setUserId("666666")
        QLog.init(QLogImpl(), object : IReport {
            override fun report(event: String, params: Map<String, String>) {}
        })
    }

    @After
    fun tearDown() = server.stop(0)

    private fun submit(): com.tencent.kandian.log.KanDianLogFeedbackActivity {
        val activity = Robolectric.buildActivity(KanDianLogFeedbackActivity::class.java).setup().get()
        val now = Date()
        activity.findViewById<TextView>(com.tencent.kandian.log.R.id.dateView).text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now)
        // Pattern "H" gives the hour without a leading zero, e.g. "9" at 09:30, so the chosen hour
        // is the one in which the test's QLog line was written.
        activity.findViewById<EditText>(com.tencent.kandian.log.R.id.startHourEditText).setText(SimpleDateFormat("H", Locale.getDefault()).format(now))
        activity.findViewById<EditText>(com.tencent.kandian.log.R.id.feedback_desc).setText("画面卡住")
        activity.findViewById<TextView>(com.tencent.kandian.log.R.id.submitter).performClick()
        return activity
    }

    private fun uploadedLogText(body: ByteArray): String {
        // multipart: the gzip of the zip of the log files sits between the first blank line and the boundary.
        val start = String(body, Charsets.ISO_8859_1).indexOf("\r\n\r\n") + 4
        val gz = GZIPInputStream(ByteArrayInputStream(body, start, body.size - start))
        val zip = ZipInputStream(gz)
        // Only the first zip entry is read, and the assert fails if the zip is empty.
        assertNotNull(zip.nextEntry)
        return zip.readBytes().toString(Charsets.UTF_8)
    }

    @Test
    fun submittedFeedbackUploadsTheLogAndShowsTheTicket() {
        QLog.i("LogFeedbackTest", "player stalled at 00:42")
        val activity = submit()
        // poll gives null after 10 s without an upload, which assertNotNull then reports.
        val body = uploads.poll(10, TimeUnit.SECONDS)
        assertNotNull(body)
        assertTrue(uploadedLogText(body!!).contains("player stalled at 00:42"))
        assertTrue(String(body, Charsets.UTF_8).contains("反馈内容:画面卡住"))
        // The reply arrives on the server's thread, so this loop idles the main looper and sleeps
        // 100 ms up to 50 times, about 5 s, until an intent shows up.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            // The also block asserts only on a non-null intent, and the non-null result returns
            // from the test as a pass.
            if (shadowOf(activity).nextStartedActivity?.also {
                    assertEquals(RFLFeedbackResultActivity::class.java.name, it.component?.className)
                    assertEquals("FB-42", it.getStringExtra("seq"))
                } != null) return
            Thread.sleep(100)
        }
        throw AssertionError("result screen not opened")
    }

    @Test
    fun aServerErrorKeepsTheFormForAnotherTry() {
        // A 500 status with a plain-text body makes the upload fail.
        answer = 500 to "busy"
        QLog.i("LogFeedbackTest", "second try")
        val activity = submit()
        // Waiting for the body ensures the request reached the server before the button is
        // checked.
        assertNotNull(uploads.poll(10, TimeUnit.SECONDS))
        val button = activity.findViewById<TextView>(com.tencent.kandian.log.R.id.submitter)
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (button.isEnabled) break
            Thread.sleep(100)
        }
        assertTrue(button.isEnabled)
        assertEquals("提交反馈", button.text.toString())
        // A failed upload must not open the result screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
