/*
 * setUp starts a local HTTP server under /wns/ that records the command in each KDRequest header.
 * Commands ending in /99 get a Wns-Code header and no body; every other command gets its request
 * body echoed back in a Reply with err_code 0. setUp also points the app at this server through
 * kandian.wns.server and agrees to the terms before any request is sent. tearDown stops the server
 * and clears the property. The tests send through KanDianApplication.runtime.ssoRequest and check
 * the code, the data and the recorded command.
 */
package com.tencent.kandian.base.wns

import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.login.AgreementHelper
import com.tencent.kandian.repo.proto.KDRequest
import com.tencent.mobileqq.pb.ByteStringMicro
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The WNS channel as the app uses it: a command goes out wrapped in the KD header to the access server (a server on
 * this machine, setting kandian.wns.server) and the business answer, or the WNS error, comes back.
 */
@RunWith(RobolectricTestRunner::class)
class WnsTest {
    private lateinit var server: HttpServer
    private val commands = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A context path matches every request path that begins with it, so any command path under
        // /wns/ comes here.
        server.createContext("/wns/") { ex ->
            val request = KDRequest.Request().mergeFrom(ex.requestBody.readBytes())
            val command = request.header.get().command.get()
            commands.put(command)
            if (command.endsWith("/99")) {
                ex.responseHeaders.add("Wns-Code", "1941")
                // A length of -1 tells HttpExchange that no response body follows.
                ex.sendResponseHeaders(200, -1)
            } else {
                val reply = KDRequest.Reply().apply {
                    err_code.set(0)
                    // Echoing the body back lets a test check the round trip by comparing the
                    // answer with what it sent.
                    body.set(ByteStringMicro.copyFrom(request.body.get().toByteArray()))
                }.toByteArray()
                ex.sendResponseHeaders(200, reply.size.toLong())
                ex.responseBody.use { it.write(reply) }
            }
            ex.close()
        }
        server.start()
        System.setProperty("kandian.wns.server", "http://127.0.0.1:${server.address.port}")
        // The terms are agreed to before any request; idling then runs whatever the agreement
        // posted to the main looper.
        AgreementHelper.agreeFromLogin()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("kandian.wns.server")
    }

    @Test
    fun aCommandGoesOutInTheKdHeaderAndItsAnswerComesBack() = runBlocking {
        val response = KanDianApplication.runtime.ssoRequest.sendCmdRequestAsync("oidbv2://0xe13/1", "ping".toByteArray())
        assertEquals(0, response.code)
        assertEquals("ping", String(response.data!!))
        // The handler records the command before it replies, so the command is already in the
        // queue once the answer has come back.
        assertEquals("oidbv2://0xe13/1", commands.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun aWnsErrorBecomesTheResponseCodeWithoutData() = runBlocking {
        val response = KanDianApplication.runtime.ssoRequest.sendCmdRequestAsync("oidbv2://0xe13/99", ByteArray(0))
        // 1941 is the Wns-Code header value the server sent; no Reply body went out for this
        // command.
        assertEquals(1941, response.code)
        assertEquals(null, response.data)
    }
}
