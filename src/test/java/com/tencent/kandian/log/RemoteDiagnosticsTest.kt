/*
 * Sends diagnostics commands through LogManager.handlePushMessage and reads back what is reported
 * to a local HttpServer, whose address goes into the property raftlog.report.url. The server is
 * started once for the class. It URL-decodes the param form field, takes the object under "0" and
 * its "param", and queues it. run wraps a seq, command and JSON buffer into a push message, then
 * drains the queue until it finds a report for that seq whose status is not 1. The tests cover a
 * file listing, refusals for a path outside the data folder and for another platform, and a
 * clear-cache entry without a name.
 */
package com.tencent.kandian.log

import com.sun.net.httpserver.HttpServer
import com.tencent.raftlog.sdk.RFLEngine
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Remote diagnostics: a diagnostics command handed to the app's LogManager is run by raftlog's PushManager, and its
 * result goes to the diagnostics server (the setting `raftlog.report.url`, here a local server).
 */
@RunWith(RobolectricTestRunner::class)
class RemoteDiagnosticsTest {
    companion object {
        /**
         * Lives in the companion, so it is shared by all tests of the class; stale reports from an
         * earlier test are skipped by run's seq check.
         */
        private val reports = LinkedBlockingQueue<JSONObject>()
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { ex ->
                val form = URLDecoder.decode(String(ex.requestBody.readBytes()).removePrefix("param="), "UTF-8")
                reports.put(JSONObject(form).getJSONObject("0").getJSONObject("param"))
                // The declared length 2 matches the two bytes of "{}".
                ex.sendResponseHeaders(200, 2)
                ex.responseBody.use { it.write("{}".toByteArray()) }
            }
            server.start()
            System.setProperty("raftlog.report.url", "http://127.0.0.1:${server.address.port}/cgi")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop(0)
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = LogManager.init(app, "3.2.6", true, false, app.filesDir.absolutePath + "/Log")

    /** Runs the command (seq, cmd, buffer) and gives the result it reports after its "received" status (1). */
    private fun run(seq: String, cmd: Int, buffer: JSONObject): JSONObject {
        // The buffer travels as a JSON string inside the message JSON, so it is serialised twice.
        LogManager.handlePushMessage(JSONObject().put("str_seq", seq).put("int32_cmd", cmd)
            .put("str_push_buffer", buffer.toString()).toString())
        while (true) {
            // Each poll waits up to 10 s again, so every non-matching report restarts the wait.
            val report = reports.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no result reported for $seq")
            val result = JSONObject(report.getString("str_report_buffer"))
            if (report.getString("str_seq") == seq && result.getInt("status") != 1) return result
        }
    }

    @Test
    fun aFileListCommandReportsTheFilesOfTheAskedFolder() {
        File(app.filesDir, "diag").mkdirs()
        File(app.filesDir, "diag/a.txt").writeText("abc")
        // The created folder is files/diag under the app data folder, asked for as the relative
        // "files/diag"; a.txt holding "abc" should list with length 3.
        val result = run("list-1", 103, JSONObject().put("platform", 2).put("type", 1).put("dir", "files/diag"))
        assertEquals(0, result.getInt("status"))
        val file = result.getJSONArray("data").getJSONObject(0)
        // Wrapping the three fields in lists checks name, isDir and length in one assert; 3L
        // matches the Long from getLong.
        assertEquals(listOf<Any>("a.txt", false, 3L), listOf<Any>(file.getString("fileName"), file.getBoolean("isDir"), file.getLong("length")))
    }

    @Test
    fun aFolderOutsideTheAppsDataOrAnotherPlatformIsRefused() {
        // "../.." climbs out of the data folder and must be refused with status -1 and "file
        // error".
        val outside = run("list-2", 103, JSONObject().put("platform", 2).put("type", 1).put("dir", "../.."))
        assertEquals(listOf<Any>(-1, "file error"), listOf(outside.getInt("status"), outside.getString("data")))
        // Platform 1 instead of the 2 used elsewhere must be refused with "platform error".
        val ios = run("list-3", 103, JSONObject().put("platform", 1).put("type", 1).put("dir", "files"))
        assertEquals(listOf<Any>(-1, "platform error"), listOf(ios.getInt("status"), ios.getString("data")))
    }

    @Test
    fun aClearCacheEntryWithoutANameLeavesTheAppsDataInPlace() {
        // The data folder of the app the log engine was first started with in this JVM.
        val keep = File(RFLEngine.getInstance().runtime.context.filesDir, "keep.txt")
        keep.parentFile!!.mkdirs()
        keep.writeText("abc")
        // The delete entry has a type but no name; run returns only after the final report, so the
        // existence check sees the command's finished effect.
        run("clear-1", 108, JSONObject().put("platform", 2).put("deleteList", JSONArray().put(JSONObject().put("type", 1))))
        assertTrue(keep.exists())
    }
}
