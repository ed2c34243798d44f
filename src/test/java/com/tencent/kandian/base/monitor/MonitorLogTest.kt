/*
 * Puts in a recording QLog that keeps info lines and reports, agrees to the policy through the
 * fake WNS server, and waits until the monitor's start line shows up in the log. It then logs an
 * error through the monitor's Logger and expects exactly one matching quality report.
 */
package com.tencent.kandian.base.monitor

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.log.IQLog
import com.tencent.kandian.log.IReport
import com.tencent.kandian.log.QLog
import com.tencent.kandian.log.QLogEmptyImpl
import com.tencent.rmonitor.common.logger.Logger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The performance monitor as MonitorInitializer starts it on a worker thread: its log lines come into the app's log
 * under RMonitorLog, and an error line is also reported.
 */
@RunWith(RobolectricTestRunner::class)
class MonitorLogTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun theMonitorsLinesComeIntoTheAppsLogAndItsErrorsAreReported() {
        val lines = CopyOnWriteArrayList<String>()
        val reports = CopyOnWriteArrayList<String>()
        // Delegating to QLogEmptyImpl makes every other log method do nothing; only i is
        // overridden, so only info lines are recorded.
        QLog.init(object : IQLog by QLogEmptyImpl() {
            override fun i(tag: String, msg: String?) { lines += "$tag $msg" }
        }, object : IReport {
            override fun report(event: String, params: Map<String, String>) { reports += "$event ${params.values}" }
        })
        wns.agreeToPolicy()
        // Checks every 10 ms; the line must match exactly, including its trailing 4.
        awaitIo { while (lines.none { it == "RMonitorLog args:RMonitorstartMonitors 4" }) delay(10) }

        Logger.e("RMonitor", "boom")
        assertEquals(1, reports.count { it.startsWith("kd_quality_error_log") && "args:RMonitorboom" in it })
    }
}
