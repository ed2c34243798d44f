/*
 * Sends the request bytes for cmd through requestSsoResponse on the IO dispatcher, logs the
 * outcome and hands Flutter the return code and response bytes.
 */
package com.tencent.kandian.biz.flutter

import com.tencent.kandian.log.QLog
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleSendPbRequest(cmd: String, result: MethodChannel.Result, reqData: ByteArray) {
    withContext(Dispatchers.IO) { requestSsoResponse(cmd, reqData) }.run {
        QLog.i("FlutterMethodChannelUtils", "[handleSendPbRequest] code = $code, msg = $msg, cmd = $cmd")
        val map = HashMap<String, Any>()
        map["paramRetCode"] = code
        // Missing response data is sent as an empty byte array, so the map never holds null.
        map["paramRspData"] = data ?: ByteArray(0)
        result.success(map)
    }
}
