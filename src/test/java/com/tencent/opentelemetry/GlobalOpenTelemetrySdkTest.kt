/*
 * A local HTTP server plays the collector and queues each trace body, prefixed by the tenant
 * header's value. The system property points the default telemetry at it. After one span ends, the
 * test polls the queue for a body holding that span's id. tearDown stops the server and clears the
 * property.
 */
package com.tencent.opentelemetry

import com.sun.net.httpserver.HttpServer
import com.tencent.opentelemetry.sdk.GlobalOpenTelemetrySdk
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The telemetry SDK's default set-up: its tenant goes into the spans' resource and into the exporter's header, and an
 * ended span reaches the collector (a server on this machine, setting kandian.telemetry.server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlobalOpenTelemetrySdkTest {
    /**
     * Port 0 lets the system pick a free port, read back through server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val bodies = LinkedBlockingQueue<String>()

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("kandian.telemetry.server")
    }

    @Test
    fun theDefaultSetUpSendsSpansWithItsTenant() {
        server.createContext("/v1/trace") { ex ->
            bodies.put(ex.requestHeaders.getFirst("X-Tps-TenantID") + " " + ex.requestBody.readBytes().decodeToString())
            // A length of -1 answers 200 with no body.
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        System.setProperty("kandian.telemetry.server", "http://127.0.0.1:${server.address.port}")
        val sdk = GlobalOpenTelemetrySdk().defaultTelemetry().withSampler(1.0)
        sdk.init()
        val span = sdk.getTracer("test", "1.0").spanBuilder("op").startSpan()
        span.end()

        val deadline = System.currentTimeMillis() + 20_000
        var body: String? = null
        // Polls one second at a time for up to 20 seconds, dropping bodies without this span's id.
        while (body == null && System.currentTimeMillis() < deadline) {
            body = bodies.poll(1, TimeUnit.SECONDS)?.takeIf { span.spanContext.spanId in it }
        }
        // The header value "default" must lead the body.
        assertTrue(body, body != null && body.startsWith("default ") && "tps.tenant.id" in body && "tps.tenant.name" in body)
    }
}
