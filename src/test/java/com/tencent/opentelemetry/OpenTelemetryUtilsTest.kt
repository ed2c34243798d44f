package com.tencent.opentelemetry

import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.base.app.KanDianApplication
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The app's tracing as its start sets it up (OpenTelemetryInitializer, once the policy is agreed): a WNS command is a
 * span that, once answered, reaches the collector (a server on this machine, setting kandian.telemetry.server) with
 * the app's resource and the command; a span made under a parent keeps the parent's trace and its W3C header names it.
 */
@RunWith(RobolectricTestRunner::class)
class OpenTelemetryUtilsTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val bodies = LinkedBlockingQueue<String>()

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("kandian.telemetry.server")
    }

    @Test
    fun aWnsCommandIsASpanThatReachesTheCollector() {
        server.createContext("/v1/trace") { ex ->
            bodies.put(ex.requestBody.readBytes().decodeToString())
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        System.setProperty("kandian.telemetry.server", "http://127.0.0.1:${server.address.port}")
        FakeWnsServer().use { wns ->
            wns.handlers["oidbv2://0xe13/2"] = { it }
            wns.agreeToPolicy()
            ShadowLooper.idleMainLooper()
            assertEquals(0, runBlocking { KanDianApplication.runtime.ssoRequest.sendCmdRequestAsync("oidbv2://0xe13/2", "ping".toByteArray()) }.code)
        }
        // spans that other tests' app starts left in their batches may come to this collector first
        val deadline = System.currentTimeMillis() + 20_000
        var body: String? = null
        while (body == null && System.currentTimeMillis() < deadline) {
            body = bodies.poll(1, TimeUnit.SECONDS)?.replace("\\/", "/")?.takeIf { "oidbv2://0xe13/2" in it }
        }
        assertTrue(body, body != null && "\"3.2.6\"" in body && "app.version" in body && "tkd.app.wns.request" in body)

        val parent = OpenTelemetryUtils.getSpan("page")
        val child = OpenTelemetryUtils.getSpan("oidbv2://0xe13/1", parent)
        assertEquals(parent.spanContext.traceId, child.spanContext.traceId)
        val headers = OpenTelemetryUtils.getSpanContext(child.spanContext)
        assertEquals("00-${child.spanContext.traceId}-${child.spanContext.spanId}-01", OpenTelemetryUtils.getTraceParent(headers))
    }
}
