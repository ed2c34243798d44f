/*
 * Negative error codes for failed requests and their message strings, kept apart from HTTP status
 * codes.
 */
package com.tencent.kandian.http

object HttpConstant {

    const val MSG_URL_ERROR = "url访问错误"
    const val MSG_TIMEOUT = "网络连接超时"
    const val MSG_UNKNOWN_ERROR = "未知错误"

    const val CODE_UNKNOWN_ERROR = -1
    const val CODE_TIMEOUT = -2
    const val CODE_URL_ERROR = -3
}
