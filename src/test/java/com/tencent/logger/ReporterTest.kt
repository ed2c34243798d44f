/*
 * Checks that the logging and reporting facades forward to whatever host implementations were
 * installed. Reporter.init sets the host IReporter, and each event built with eventCode, addParam
 * and addJSONParams reaches it on report as a string map. Init with null drops later events.
 * Logger.init sets the host ILog, and both Logger and TavLogger calls are expected to reach that
 * log.
 */
package com.tencent.logger

import com.tencent.logger.log.ILog
import com.tencent.logger.report.Reporter
import com.tencent.tavcut.render.log.TavLogger
import com.tencent.tavcut.reporter.IReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReporterTest {

    @Test
    fun eventsReachTheHostReporterWithTheirParams() {
        val got = mutableListOf<Pair<String, Map<String, String>?>>()
        // The received params are copied with toMap so the record does not depend on the map the
        // reporter passed in.
        Reporter.init(object : IReporter {
            override fun report(eventCode: String, params: Map<String, String>?) {
                got += eventCode to params?.toMap()
            }
        })
        // Params are kept as strings: the int 2 becomes "2", and the JSON members id and k become
        // "x" and "5".
        Reporter.eventCode("kd_click").addParam("n", 2).addJSONParams("{\"id\":\"x\",\"k\":5}").report()
        // text that is no JSON object adds nothing
        Reporter.eventCode("kd_bad").addJSONParams("[1]").addJSONParams("oops").report()
        // An event whose JSON params were all ignored still reports, with an empty map rather than
        // null.
        assertEquals(listOf("kd_click" to mapOf("n" to "2", "id" to "x", "k" to "5"), "kd_bad" to emptyMap<String, String>()), got)
        // With no host reporter the kd_none event goes nowhere, so the count stays at 2.
        Reporter.init(null)
        Reporter.eventCode("kd_none").report()
        assertEquals(2, got.size)
    }

    @Test
    fun loggerSendsTextAndRenderLogToTheHostLog() {
        val lines = mutableListOf<String>()
        // Each method records its level letter, tag and message, plus the throwable's message when
        // one is given.
        val log = object : ILog {
            override fun d(tag: String, msg: String) { lines += "d $tag $msg" }
            override fun e(tag: String, msg: String) { lines += "e $tag $msg" }
            override fun i(tag: String, msg: String) { lines += "i $tag $msg" }
            override fun v(tag: String, msg: String) { lines += "v $tag $msg" }
            override fun w(tag: String, msg: String) { lines += "w $tag $msg" }
            override fun d(tag: String, msg: String, e: Throwable) { lines += "d $tag $msg ${e.message}" }
            override fun e(tag: String, msg: String, e: Throwable) { lines += "e $tag $msg ${e.message}" }
            override fun i(tag: String, msg: String, e: Throwable) { lines += "i $tag $msg ${e.message}" }
            override fun v(tag: String, msg: String, e: Throwable) { lines += "v $tag $msg ${e.message}" }
            override fun w(tag: String, msg: String, e: Throwable) { lines += "w $tag $msg ${e.message}" }
        }
        Logger.init(log)
        // The message parts are joined with single spaces, which gives "a 1 b".
        Logger.d("T", "a", 1, "b")
        // Given only a throwable, the message is empty, which leaves two spaces before the
        // exception's message.
        Logger.e("T", IllegalStateException("boom"))
        // The render logger reaches the same host log through the info level.
        TavLogger.i("R", "render")
        assertEquals(listOf("d T a 1 b", "e T  boom", "i R render"), lines)
    }
}
