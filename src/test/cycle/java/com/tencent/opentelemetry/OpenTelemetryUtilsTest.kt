package com.tencent.opentelemetry

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's tracing: a span made under a parent keeps the parent's trace, its W3C headers name it, and once
 * ended it reaches the collector (a server on this machine, setting kandian.telemetry.server) with the app's
 * resource and its own attributes.
 */
@RunWith(RobolectricTestRunner::class)
// the SDK under the test's own init: the app's start would init it first, with no collector set
@Config(application = android.app.Application::class)
class OpenTelemetryUtilsTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val bodies = LinkedBlockingQueue<String>()

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("kandian.telemetry.server")
    }

    @Test
    fun aChildSpanKeepsItsTraceAndReachesTheCollectorWhenEnded() {
        server.createContext("/v1/trace") { ex ->
            bodies.put(ex.requestBody.readBytes().decodeToString())
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        System.setProperty("kandian.telemetry.server", "http://127.0.0.1:${server.address.port}")
        OpenTelemetryUtils.initOpenTelemetrySDK("3.2.6")

        val parent = OpenTelemetryUtils.getSpan("page")
        val child = OpenTelemetryUtils.getSpan("oidbv2://0xe13/1", parent)
        assertEquals(parent.spanContext.traceId, child.spanContext.traceId)
        val headers = OpenTelemetryUtils.getSpanContext(child.spanContext)
        assertEquals("00-${child.spanContext.traceId}-${child.spanContext.spanId}-01", OpenTelemetryUtils.getTraceParent(headers))

        child.setAttribute("cmd", "oidbv2://0xe13/1")
        child.end()
        val body = bodies.poll(20, TimeUnit.SECONDS)!!
        assertTrue(body, child.spanContext.spanId in body && "\"cmd\"" in body && "\"3.2.6\"" in body && "app.version" in body)
    }
}
