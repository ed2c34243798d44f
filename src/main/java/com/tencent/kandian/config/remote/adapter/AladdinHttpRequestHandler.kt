/*
 * Bridges the Aladdin library's request handler to an injected requester function. onSend hands
 * the fixed command and the request body to the requester, and logs every response. It passes the
 * data back to the library's handler, with the original bundle, only on success.
 */
package com.tencent.kandian.config.remote.adapter

import android.os.Bundle
import com.tencent.aladdin.config.network.AladdinRequestHandler
import com.tencent.aladdin.config.network.AladdinResponseHandler
import com.tencent.kandian.config.ILogger

class AladdinHttpRequestHandler(
    private val aladdinCmdRequester: (String, ByteArray, (res: AladdinRemoteResponse) -> Unit) -> Long,
    private val innerLogger: ILogger
) : AladdinRequestHandler(){

    override fun onSend(
        body: ByteArray, bundle: Bundle, resHandler: AladdinResponseHandler?
    ) {
        // The Long the requester returns is discarded, so nothing here can track or cancel the
        // request.
        aladdinCmdRequester(
            CMD,
            body
        ) { res: AladdinRemoteResponse ->
            innerLogger.d(
                TAG,
                "" + res.data + " " + res.code + " " + res.msg
            )
            // Data must be non-null, non-empty and paired with code 0. On any other response
            // resHandler gets no callback at all, only the log line above.
            if (res.data != null && res.data.isNotEmpty() && res.code == 0) {
                resHandler?.onReceive(res.data, bundle)
            }
        }
    }

    companion object {
        private const val TAG = "AladdinHttpRequestHandler"
        private const val CMD = "oidbv2://0xbf8/0"
    }
}
