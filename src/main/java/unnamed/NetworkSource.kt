/*
 * Sends protobuf command requests over HTTP POST to a gateway and turns the replies into
 * CmdResponse objects. sendRequest serializes the request's upstream form on the IO dispatcher and
 * posts it to the URL from a system property, or else to serverUrl. Any HTTP response it gets goes
 * to dispatchResponse, which parses a Downstream and lifts out the first response entry. Each
 * failure path shown returns a CmdResponse with an error code and an empty id instead of throwing.
 * Setting env rewrites the shared serverUrl, so the change affects later calls only.
 */
package unnamed

import android.util.Log
import com.google.protobuf.Message
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.weishi.common.appHeader.Downstream
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.network.interfaces.CmdRequest
import com.tencent.videocut.base.network.interfaces.CmdRequestCallback
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.base.network.interfaces.NetworkCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object NetworkSource {

    private const val TEST_GATEWAY_URL = "https://test-gateway.example/http/gateway"
    private const val PRE_PUBLISH_GATEWAY_URL = "https://pre-gateway.example/http/gateway"
    private const val OFFICIAL_GATEWAY_URL = "https://gateway.example/http/gateway"

    private const val SERVICE_NAME = "tvc"
    private const val REQUEST_PREFIX = "st"
    private const val REQUEST_SUFFIX = "Req"

    private const val TAG = "NetworkSource"

    /**
     * A setting: when this system property names a gateway, requests go there whatever the env.
     */
    private const val GATEWAY_URL_PROPERTY = "tavcut.gateway.url"

    private val httpClient = OkHttpClient()
    /**
     * Starts at the pre-publish gateway to match env's initial value; only env's setter changes
     * it.
     */
    private var serverUrl: String = PRE_PUBLISH_GATEWAY_URL

    /**
     * A non-2xx status closes the response and returns the HTTP code and message as the result
     * code. Otherwise the body is parsed as a Downstream; a parse exception yields
     * HTTP_RESPONSE_TRANSFER_CMD_RESPONSE_EXCEPTION with the stack trace as the message.
     */
    private fun dispatchResponse(request: CmdRequest, response: Response): CmdResponse {
        if (!response.isSuccessful) {
            Logger.e(
                TAG,
                "http 请求失败,cmd=${request.cmd},errCode=${response.code},errMsg=${response.message}"
            )
            response.close()
            return CmdResponse(
                "",
                request.cmd,
                response.code,
                response.message,
                null,
                null,
            )
        }
        val downstream = runCatching {
            response.body?.bytes()?.let { Downstream.newBuilder().mergeFrom(it).build() }
        }
        if (downstream.isFailure) {
            Logger.e(TAG, "http数据解析异常,cmd =${request.cmd}", downstream.exceptionOrNull()!!)
            return CmdResponse(
                "",
                request.cmd,
                NetworkCode.HTTP_RESPONSE_TRANSFER_CMD_RESPONSE_EXCEPTION,
                downstream.exceptionOrNull()?.stackTraceToString() ?: "http响应数据解析异常",
                null,
                null,
            )
        }

        // Only the first entry of responseList is used; with a null body or an empty list, id and
        // msg become empty, the code becomes -1, and head and body are null.
        return CmdResponse(
            downstream.getOrNull()?.responseList?.firstOrNull()?.head?.id ?: ""
            ,
            request.cmd,
            downstream.getOrNull()?.responseList?.firstOrNull()?.head?.ret ?: -1,
            downstream.getOrNull()?.responseList?.firstOrNull()?.head?.msg ?: "",
            downstream.getOrNull()?.responseList?.firstOrNull()?.head,
            downstream.getOrNull()?.responseList?.firstOrNull()?.body
        )
    }

    @Deprecated("")
    fun sendRequestWithCallback(request: CmdRequest, callback: CmdRequestCallback?) {
        Log.e("AA", "BB")
        request.toUpstream()

        // Launched on the main dispatcher so the callback runs there, while sendRequest itself
        // switches to IO; the status argument passed is always 0.
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onResponse(
                0,
                sendRequest(request)
            )
        }
    }

    suspend fun sendRequest(request: CmdRequest): CmdResponse = withContext(Dispatchers.IO) {
        val response = Request.Builder()
            .url(System.getProperty(GATEWAY_URL_PROPERTY) ?: serverUrl)
            .post(RequestBody.create(null, request.toUpstream().toByteArray()))
            .build().let {
                // runCatching turns exceptions thrown while executing the call, such as connection
                // failures, into a failed Result instead of letting them escape.
                runCatching { httpClient.newCall(it).execute() }
            }

        if (response.isFailure) {
            Logger.e(TAG, "http 请求异常,cmd =${request.cmd}", response.exceptionOrNull()!!)
            return@withContext CmdResponse(
                "",
                request.cmd,
                NetworkCode.HTTP_REQUEST_EXCEPTION,
                response.exceptionOrNull()?.stackTraceToString() ?: "http 请求出现异常",
                null,
                null,
            )
        }
        val result = response.getOrNull()
        // Reached when the call result is null; that Result holds no exception, so the message is
        // the fixed fallback text.
        if (result == null) {
            Logger.e(TAG, "http 请求响应数据为null,cmd =${request.cmd}")
            return@withContext CmdResponse(
                "",
                request.cmd,
                NetworkCode.HTTP_RESPONSE_IS_NULL,
                response.exceptionOrNull()?.stackTraceToString() ?: "http 响应数据为null",
                null,
                null,
            )
        }
        return@withContext dispatchResponse(request, result)
    }

    // Command name from the message class name, e.g. "stFooReq" -> "tvc.Foo"
    fun Message.toCmdName() =
        SERVICE_NAME + "." + this.javaClass.simpleName.removePrefix(REQUEST_PREFIX)
            .removeSuffix(REQUEST_SUFFIX)

    /**
     * Assigning maps the env to its gateway URL before storing it, e.g. ENV_TEST selects
     * TEST_GATEWAY_URL; the system property still overrides it per request.
     */
    var env: NetworkEnv = NetworkEnv.ENV_PRE_PUBLISH
        set(value) {
            serverUrl = when (value) {
                NetworkEnv.ENV_TEST -> TEST_GATEWAY_URL
                NetworkEnv.ENV_PRE_PUBLISH -> PRE_PUBLISH_GATEWAY_URL
                NetworkEnv.ENV_OFFICIAL -> OFFICIAL_GATEWAY_URL
            }
            field = value
        }
}
