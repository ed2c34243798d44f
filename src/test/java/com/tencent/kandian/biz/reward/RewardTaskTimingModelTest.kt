/*
 * Tests reward-task reporting against a local HTTP server that queues each request body and
 * answers with whatever status the status field holds. setUp points RIJRewardTaskRemoteRepo at
 * that server through a system property, and tearDown stops the server and clears the property.
 * One test lets the started app's timer report a task once the accumulated time exceeds a task's
 * length. The other test calls the model directly, first with a refused report and then with an
 * unsent one, and checks that neither counts.
 */
package com.tencent.kandian.biz.reward

import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.biz.reward.mvp.RIJRewardTaskTimingModel
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reward task: a completed task is reported to the reward server, and only an accepted report counts for today. */
@RunWith(RobolectricTestRunner::class)
class RewardTaskTimingModelTest {
    private val wns = FakeWnsServer()
    private lateinit var server: HttpServer
    /**
     * Request bodies in arrival order; the blocking queue lets the test thread wait, with a
     * timeout, for the server's handler thread.
     */
    private val requests = LinkedBlockingQueue<String>()
    /**
     * The handler thread reads this on each request, so it must be set before the report is sent.
     */
    private var status = 200
    /**
     * Callback outcomes, as "ok" or "failed <errCode>".
     */
    private val results = LinkedBlockingQueue<String>()
    private val callback = object : RIJRewardTaskRemoteRepo.IReportTaskProgressCallback {
        override fun onReportFailed(errCode: Int, errMsg: String?) { results.put("failed $errCode") }
        override fun onReportSucceed() { results.put("ok") }
    }

    @Before
    fun setUp() {
        // Port 0 binds a free port, and the real port is read back from server.address when the
        // URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests.put(ex.requestBody.readBytes().decodeToString())
            // A length of -1 sends the status with no response body.
            ex.sendResponseHeaders(status, -1)
            ex.close()
        }
        server.start()
        System.setProperty(RIJRewardTaskRemoteRepo.KEY_REPORT_URL, "http://127.0.0.1:${server.address.port}/reward")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty(RIJRewardTaskRemoteRepo.KEY_REPORT_URL)
        wns.close()
    }

    /** The started app's timer (RIJRewardTaskAppTimer, from InitializerRegistry) reports a task whose time is up. */
    @Test
    fun appTimerReportsACompletedTaskAndTheAcceptedReportCountsForToday() {
        val local = RIJRewardTaskLocalRepo.get()
        local.setGlobalTimeInMs(11 * 60 * 1000, true) // past config 372's default 10 minutes a task
        wns.agreeToPolicy()
        // The body names the source and stage that the other test passes by hand ("APP", 3).
        assertEquals("source=APP&stage=3", requests.poll(10, TimeUnit.SECONDS))
        // The count only reaches 1 after the server accepted the report, so this polls in 10 ms
        // steps.
        awaitIo { while (local.getCompletedTaskCountToday() != 1) delay(10) }
    }

    @Test
    fun refusedOrUnsentReportCountsNothing() {
        val model = RIJRewardTaskTimingModel()
        // With 500 the server refuses, and the callback receives that HTTP status as errCode.
        status = 500
        model.reportTaskCompleted("APP", 3, callback)
        assertEquals("failed 500", results.poll(10, TimeUnit.SECONDS))
        // Without a report URL nothing is sent, and the callback reports -1 instead of an HTTP
        // status.
        System.clearProperty(RIJRewardTaskRemoteRepo.KEY_REPORT_URL)
        model.reportTaskCompleted("APP", 3, callback)
        assertEquals("failed -1", results.poll(10, TimeUnit.SECONDS))
        // Neither the refused report nor the unsent one raised today's count.
        assertEquals(0, model.taskCompletedToday())
    }
}
