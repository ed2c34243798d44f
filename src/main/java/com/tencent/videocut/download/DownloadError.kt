/*
 * Pairs a numeric error code with an optional message for a failed download.
 */
package com.tencent.videocut.download

data class DownloadError(
    val errorCode: Int,
    val errorMsg: String?
)
