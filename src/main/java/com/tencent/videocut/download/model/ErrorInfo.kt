/*
 * Holds a numeric error code with an optional message for failures.
 */
package com.tencent.videocut.download.model

data class ErrorInfo(val errorCode: Int, val errorMsg: String?)
