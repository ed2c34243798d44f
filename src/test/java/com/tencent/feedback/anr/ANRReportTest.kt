package com.tencent.feedback.anr

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The ANR monitor as the crash reporting's start turns it on (BuglyInitializer → ANRReport.startANRMonitor): a main
 * thread that answers nothing for 5 s leaves an ANR record with its stack.
 */
@RunWith(RobolectricTestRunner::class)
class ANRReportTest {
    @Test
    fun aSilentMainThreadLeavesAnAnrRecord() {
        val records = File(RuntimeEnvironment.getApplication().filesDir, "rqd")
        val deadline = System.currentTimeMillis() + 12_000
        // The test holds the main thread (its looper is not run), as a hung page would.
        while (System.currentTimeMillis() < deadline && records.listFiles().orEmpty().none { "type=ANR" in it.readText() }) {
            Thread.sleep(200)
        }
        assertTrue(records.listFiles().orEmpty().any { "type=ANR" in it.readText() && "ANRReportTest" in it.readText() })
    }
}
