package com.tencent.kandian.biz.reward

import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.biz.reward.mvp.RIJRewardTaskTimingModel
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.IReport
import com.tencent.kandian.log.LogManager
import com.tencent.kandian.log.QLog
import com.tencent.kandian.log.QLogImpl
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Reward task: a completed task is reported to the reward server, and only an accepted report counts for today. */
@RunWith(RobolectricTestRunner::class)
// the model alone, without the app's start (its initializers share the account's stored reward state)
@Config(application = android.app.Application::class)
class RewardTaskTimingModelTest {
    private lateinit var server: HttpServer
    private val requests = LinkedBlockingQueue<String>()
    private var status = 200
    private val results = LinkedBlockingQueue<String>()
    private val model = RIJRewardTaskTimingModel()
    private val callback = object : RIJRewardTaskRemoteRepo.IReportTaskProgressCallback {
        override fun onReportFailed(errCode: Int, errMsg: String?) { results.put("failed $errCode") }
        override fun onReportSucceed() { results.put("ok") }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        LocalConfig.init(app)
        LogManager.init(app, "3.2.6", true, false, app.filesDir.absolutePath + "/Log")
        QLog.init(QLogImpl(), object : IReport {
            override fun report(event: String, params: Map<String, String>) {}
        })
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests.put(ex.requestBody.readBytes().decodeToString())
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
    }

    @Test
    fun acceptedReportCountsTodaysTask() {
        assertEquals(0, model.taskCompletedToday())
        model.reportTaskCompleted("APP", 3, callback)
        assertEquals("ok", results.poll(10, TimeUnit.SECONDS))
        assertEquals("source=APP&stage=3", requests.poll(1, TimeUnit.SECONDS))
        assertEquals(1, model.taskCompletedToday())
    }

    @Test
    fun refusedOrUnsentReportCountsNothing() {
        status = 500
        model.reportTaskCompleted("APP", 3, callback)
        assertEquals("failed 500", results.poll(10, TimeUnit.SECONDS))
        System.clearProperty(RIJRewardTaskRemoteRepo.KEY_REPORT_URL)
        model.reportTaskCompleted("APP", 3, callback)
        assertEquals("failed -1", results.poll(10, TimeUnit.SECONDS))
        assertEquals(0, model.taskCompletedToday())
    }
}
