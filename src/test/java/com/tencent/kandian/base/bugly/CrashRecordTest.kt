package com.tencent.kandian.base.bugly

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Crash reporting as the app starts it (BuglyInitializer from KanDianApplication): an uncaught exception leaves a
 * crash record that carries the app's own extra message.
 */
@RunWith(RobolectricTestRunner::class)
class CrashRecordTest {
    @Test
    fun anUncaughtExceptionLeavesARecordWithTheAppsExtraMessage() {
        val app = RuntimeEnvironment.getApplication()
        val thread = Thread {}
        try {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(thread, IllegalStateException("boom"))
        } catch (e: Throwable) {
            // The handler the crash reporter hands on to may rethrow; the record is written before.
        }
        val records = File(app.filesDir, "rqd").listFiles().orEmpty().map { it.readText() }
        assertTrue(records.toString(), records.any { "boom" in it && "versionName=3.2.6" in it && "isPublishVersion=" in it })
    }
}
