/*
 * Sends a CmdRequest through NetworkSource.sendRequest to a local HTTP server. The server parses
 * and keeps the Upstream it receives and replies with a fixed status and body. On success the
 * response body is the gateway's payload, and the request carries the outer command and the inner
 * head. The failures map to retCodes: HTTP 503 gives 503, a body that Downstream cannot parse
 * gives -4, and a Downstream without entries gives -1.
 */
package unnamed

import com.google.protobuf.ByteString
import com.sun.net.httpserver.HttpServer
import com.tencent.trpcprotocol.weishi.common.appHeader.Downstream
import com.tencent.trpcprotocol.weishi.common.appHeader.RequestHead
import com.tencent.trpcprotocol.weishi.common.appHeader.Response
import com.tencent.trpcprotocol.weishi.common.appHeader.ResponseHead
import com.tencent.trpcprotocol.weishi.common.appHeader.Upstream
import com.tencent.trpcprotocol.weishi.common.appHeader.UpstreamHead
import com.tencent.videocut.base.network.interfaces.CmdRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * The gateway is a server of this test on 127.0.0.1, named by the tavcut.gateway.url setting.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkSourceTest {
    private var server: HttpServer? = null
    /**
     * The whole Upstream of the last request, written on the server's handler thread.
     */
    private var received: Upstream? = null

    /**
     * Unlike the resource test, the body is sent as given. An empty body declares length 0, which
     * makes the JDK server use chunked encoding, and closing the stream ends it with no bytes.
     */
    private fun gateway(status: Int, body: ByteArray) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                received = Upstream.parseFrom(ex.requestBody.readBytes())
                ex.sendResponseHeaders(status, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("tavcut.gateway.url", "http://127.0.0.1:${server!!.address.port}/gateway")
    }

    private fun request() = CmdRequest("tvc.Demo", UpstreamHead.getDefaultInstance(),
        RequestHead.newBuilder().setCmd("inner").build(), processName = "p")

    @After
    fun tearDown() {
        server?.stop(0)
        System.clearProperty("tavcut.gateway.url")
    }

    @Test
    fun answerOfTheGatewayBecomesTheCommandResponse() = runBlocking {
        val head = ResponseHead.newBuilder().setRet(0).setMsg("ok").build()
        gateway(200, Downstream.newBuilder().addResponse(
            Response.newBuilder().setHead(head).setBody(ByteString.copyFromUtf8("payload"))).build().toByteArray())
        val response = NetworkSource.sendRequest(request())

        assertTrue(response.isSuccessful)
        assertEquals("payload", response.body!!.toStringUtf8())
        assertEquals("tvc.Demo", received!!.getRequest(0).head.cmd)
        assertEquals("inner", RequestHead.parseFrom(received!!.getRequest(0).body).cmd)
    }

    @Test
    fun errorStatusAndUnreadableBodyAreReportedAsCodes() = runBlocking {
        gateway(503, ByteArray(0))
        val failed = NetworkSource.sendRequest(request())
        assertEquals(503, failed.retCode)
        assertFalse(failed.isSuccessful)
        // The first server stops before a second starts on another port; gateway then overwrites
        // the property.
        server!!.stop(0)

        // These bytes do not parse as a Downstream, so the retCode becomes -4.
        gateway(200, byteArrayOf(0x0a, 0x7f, 0x01))
        assertEquals(-4, NetworkSource.sendRequest(request()).retCode)
    }

    @Test
    fun answerWithoutEntriesFallsBackToRetMinusOne() = runBlocking {
        // A default Downstream serialises to no bytes, so the reply has no response entries and
        // the retCode falls back to -1.
        gateway(200, Downstream.getDefaultInstance().toByteArray())
        assertEquals(-1, NetworkSource.sendRequest(request()).retCode)
    }
}
