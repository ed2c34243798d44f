/*
 * Carries a nullable value, a status code defaulting to Succeed, and an error message.
 */
package com.tencent.tensorflow

data class Result<out T>(
    val value: T?,
    val statusCode: StatusCode = StatusCode.Succeed,
    val errMsg: String = ""
) {
    enum class StatusCode {
        Succeed, Failed
    }
}
