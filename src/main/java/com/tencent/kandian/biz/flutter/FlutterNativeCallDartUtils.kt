/*
 * Sends "nSquare" with the argument n from native code to Dart over the shared method channel and
 * logs the result Dart returns. Error and not-implemented replies are ignored, and nothing is sent
 * while the channel is null.
 */
package com.tencent.kandian.biz.flutter

import com.tencent.kandian.log.QLog
import io.flutter.plugin.common.MethodChannel

object FlutterNativeCallDartUtils {
    const val TAG = "FlutterNativeCallDartUtils"

    private const val MN_N_SQUARE = "nSquare"

    fun callNSquare(n: Int) {
        FlutterMethodChannelUtils.methodChannel?.invokeMethod(MN_N_SQUARE, n, object : MethodChannel.Result {
            override fun success(result: Any?) {
                QLog.i(TAG, "[callNSquare] n = $n, result = $result")
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
            }

            override fun notImplemented() {
            }
        })
    }
}
