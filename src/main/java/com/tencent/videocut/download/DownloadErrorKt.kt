/*
 * Internal error codes that DownloadInfo.failWithCode turns into messages; any other code becomes
 * unknown.
 */
@file:JvmName("DownloadErrorKt")

package com.tencent.videocut.download

internal const val ERROR_UNZIP = 0
internal const val ERROR_INVALID_URL = -1
internal const val ERROR_NO_RECORD = 2
// 更多错误码在这里添加
