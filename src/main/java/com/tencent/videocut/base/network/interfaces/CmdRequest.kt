/*
 * Holds one command request: its command name, protobuf header and body messages, a timestamp and
 * the process name. toUpstream wraps these in a single-request Upstream envelope. The timestamp
 * defaults to SystemClock.elapsedRealtime() when the request is built.
 */
package com.tencent.videocut.base.network.interfaces

import android.os.SystemClock
import com.google.protobuf.ByteString
import com.google.protobuf.Message
import com.tencent.trpcprotocol.weishi.common.appHeader.Request
import com.tencent.trpcprotocol.weishi.common.appHeader.RequestHead
import com.tencent.trpcprotocol.weishi.common.appHeader.Upstream
import com.tencent.trpcprotocol.weishi.common.appHeader.UpstreamHead

data class CmdRequest(
    val cmd: String,
    val header: Message,
    val body: Message,
    val timeStamp: Long = SystemClock.elapsedRealtime(),
    val processName: String
) {

    var ticket: TransferTicket? = null

    /**
     * Logs the header and body only as serialized byte counts, not their contents.
     */
    override fun toString(): String {
        return "CmdRequest(" +
                "cmd='$cmd', " +
                "header=${header.toByteArray().size}, " +
                "body=${body.toByteArray().size}, " +
                "timeStamp=$timeStamp, processName=$processName, " +
                "ticket=$ticket)"
    }

    fun toUpstream(): Upstream {
        // The request id is the timestamp as decimal text, so 12345 becomes "12345".
        val requestHead = RequestHead.newBuilder()
            .setCmd(cmd)
            .setId(timeStamp.toString())
            .build()

        // mergeFrom copies the header's fields. Protobuf rejects a header of a different message
        // type with IllegalArgumentException.
        val upstreamHead = UpstreamHead.newBuilder()
            .mergeFrom(header)
            .build()

        // The body is serialized to bytes and carried as an opaque ByteString.
        val request = Request.newBuilder()
            .setHead(requestHead)
            .setBody(ByteString.copyFrom(body.toByteArray()))
            .build()

        val upstream = Upstream.newBuilder()
            .setHead(upstreamHead)
            .addRequest(request)
            .build()

        return upstream
    }
}
