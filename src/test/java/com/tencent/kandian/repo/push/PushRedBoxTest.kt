/*
 * Drives the red-dot push path end to end against a local HTTP server that serves the message
 * box's unread count. A base64 PushData with red_type 1 goes to PushUtil.handlePushData, which
 * makes the app post to the server's red path, and the parsed count reaches the receiver
 * registered with PushUtil.register. The server's sequence number stays at 7, so a second push
 * still asks the server but shows nothing new. The server address is passed through a system
 * property that tearDown clears.
 */
package com.tencent.kandian.repo.push

import android.util.Base64
import com.sun.net.httpserver.HttpServer
import com.tencent.kandian.biz.push.PushUtil
import com.tencent.kandian.idleUntil
import com.tencent.kandian.repo.proto.push.PushModel
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A push that carries the red dot makes the app ask the push server for the message box's unread count, which the
 * registered receiver shows; an answer with the same sequence number changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PushRedBoxTest {
    /**
     * Port 0 lets the system pick a free port, which is read back once the server has started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        // Clears the server override so later tests use the repository's default server.
        System.clearProperty(PushRepository.KEY_SERVER)
    }

    @Test
    fun aRedDotPushShowsTheUnreadCountOfTheServer() {
        val asked = ArrayList<String>()
        var unread = 3
        // Records each request body under a lock, since the handler runs on a server thread, and
        // answers with seq 7 and the current unread value.
        server.createContext("/push/msgbox/red") { exchange ->
            synchronized(asked) { asked.add(exchange.requestBody.readBytes().decodeToString()) }
            val body = """{"seq":7,"unread":$unread}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Points the push repository at this server. The property must be set before the first
        // push is handled.
        System.setProperty(PushRepository.KEY_SERVER, "http://127.0.0.1:${server.address.port}/push")
        val shown = ArrayList<Int>()
        PushUtil.register { shown.add(it) }
        val push = Base64.encodeToString(PushModel.PushData().apply { red_type.set(1) }.toByteArray(), Base64.DEFAULT)

        PushUtil.handlePushData("0x0", push, PushUtil.MessageType.TEXT)
        assertTrue(idleUntil { shown.isNotEmpty() })
        assertEquals(listOf(3), shown)
        // The request body is expected to begin with the kdId parameter.
        assertTrue(asked[0].startsWith("kdId="))

        // The next answer carries a new count but the same seq 7.
        unread = 5
        PushUtil.handlePushData("0x0", push, PushUtil.MessageType.TEXT)
        // Waits until the second request has reached the server, so any reaction to its answer has
        // begun.
        assertTrue(idleUntil { synchronized(asked) { asked.size == 2 } })
        // Gives the answer time to be parsed and posted, then runs the main looper so any delivery
        // would land before the check.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(3), shown)
        PushUtil.unregister()
    }

}
