/*
 * Tests HttpTask against a local server that logs each request's query and cookie header. The
 * server answers /hot with 200 "[1,2]" and every other path with 404 "no such page". setUp
 * initialises HttpProvider with a silent log, a cookie "uin=10001", a CSRF token "5381" and a
 * reporter that queues each url and status. get() sends a GET whose callback queues "ok <body>" or
 * "failed <code> <msg>". The tests wait on these queues with timeouts, because the answers arrive
 * on other threads.
 */
package com.tencent.kandian.http

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpTaskTest {
    private lateinit var server: HttpServer
    private val seen = LinkedBlockingQueue<String>()
    private val reports = LinkedBlockingQueue<Pair<String, Int>>()
    private val results = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen.put("${ex.requestURI.query} ${ex.requestHeaders.getFirst("cookie")}")
            val (code, body) = if (ex.requestURI.path == "/hot") 200 to "[1,2]" else 404 to "no such page"
            ex.sendResponseHeaders(code, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        HttpProvider.init(object : IHttpLog {
            override fun isColorLevel() = false
            override fun d(tag: String, msg: String, e: Throwable?) {}
            override fun i(tag: String, msg: String, e: Throwable?) {}
            override fun w(tag: String, msg: String, e: Throwable?) {}
            override fun e(tag: String, msg: String, e: Throwable?) {}
        }, object : IHttpInfoProvider {
            override fun getCookie() = "uin=10001"
            override fun getCSRFToken() = "5381"
        }, object : IHttpReporter {
            override fun report(url: String, code: Int, errorMsg: String) { reports.put(url to code) }
        })
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * By default the task uses the login cookie; passing cookie = false turns it off with
     * useCookie(false).
     */
    private fun get(path: String, cookie: Boolean = true) {
        HttpTask().url("http://127.0.0.1:${server.address.port}$path").also { if (!cookie) it.useCookie(false) }.callback(object : HttpCallback {
            override fun onSuccess(body: ResponseBody?) { results.put("ok " + body?.string()) }
            override fun onFailed(code: Int, errorMsg: String) { results.put("failed $code $errorMsg") }
        }).get()
    }

    @Test
    fun getCarriesTheLoginCookieAndTokenAndReportsTheAnswer() {
        get("/hot")
        assertEquals("ok [1,2]", results.poll(10, TimeUnit.SECONDS))
        // With the cookie on, the token arrives as the query g_tk=5381 and the cookie header
        // carries uin=10001.
        assertEquals("g_tk=5381 uin=10001", seen.poll(1, TimeUnit.SECONDS))
        assertEquals(200, reports.poll(1, TimeUnit.SECONDS)!!.second)
        get("/hot", cookie = false)
        assertEquals("ok [1,2]", results.poll(10, TimeUnit.SECONDS))
        // With the cookie off, neither the g_tk query nor a cookie header is sent.
        assertEquals("null null", seen.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun aNon200StatusOrAnUnreachableServerFails() {
        get("/missing")
        // On a non-200 status, the error message is the response body.
        assertEquals("failed 404 no such page", results.poll(10, TimeUnit.SECONDS))
        assertEquals(404, reports.poll(1, TimeUnit.SECONDS)!!.second)
        // With the server stopped, the next request cannot connect.
        server.stop(0)
        get("/hot")
        // Only the prefix is checked, because the text after the code comes from the connection
        // failure.
        assertTrue(results.poll(10, TimeUnit.SECONDS)!!.startsWith("failed ${HttpConstant.CODE_UNKNOWN_ERROR} "))
    }
}
